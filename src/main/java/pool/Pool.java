package pool;
