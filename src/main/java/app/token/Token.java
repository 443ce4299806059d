/*
 * Holds only short constants whose values restart at zero several times, so different names share
 * the same numbers.
 */
package app.token;

public interface Token {
  short CLASS = 0;
  short RETURN = 1;
  short DO = 2;
  short FOR = 3;
  short INTERFACE = 4;

  short OBJECT = 0;
  short INT = 1;
  short SUPER = 0;
  short VOID = 1;
  short THIS = 2;
  short STRING = 0;
  short NEW = 1;
  short PUBLIC = 0;
  short WHILE = 1;
  short NULL = 2;
  short PRIVATE = 3;
}
