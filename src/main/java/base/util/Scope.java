package base.util;

// A scope that codes are given in.
public class Scope {
}
