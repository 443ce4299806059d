/*
 * Defines sixteen distinct byte codes, 0 through 15, and accessors named after most of them, which
 * return values, references, elements, cursors, ranges and conditions.
 */
package app.sort.token;

import core.arg.Argument;
import core.model.Element;
import core.model.Entity;
import core.model.Value;
import core.ref.Reference;

public interface Kind {

    /**
     * The codes run from 0 to 15 with no gaps or repeats.
     */
    byte INT = 0;
    byte CLASS = 1;
    byte SUPER = 2;
    byte FLOAT = 3;
    byte IF = 4;
    byte FOR = 5;
    byte PRIVATE = 6;
    byte RETURN = 7;
    byte DO = 8;
    byte VOID = 9;
    byte STRING = 10;
    byte OBJECT = 11;
    byte NEW = 12;
    byte PUBLIC = 13;
    byte WHILE = 14;
    byte NULL = 15;

    Value doKind();
    /**
     * superKind has three overloads: an int, an int with an Argument, and a no-argument form that
     * returns an int.
     */
    Reference superKind(int value);
    Reference superKind(int value,Argument argument);
    Element whileKind();
    int superKind();
    byte returnKind();
    Object newKind();
    Value intKind();
    Entity objectKind();
    int voidKind();
    int classKind();
    Value stringKind();
    Cursor forKind();
    Group.Item nullKind();
    Range floatKind();
    Condition ifKind();

}
