/*
 * Holds shared data as public static fields only: small scalar ints, all between 0 and 73, and int
 * arrays whose entries are much larger id values. The class has no methods, and nothing in it
 * links a scalar to an array. A scalar used as a position is in range only for an array longer
 * than its value. None of the fields is final, so none is a compile-time constant: each read goes
 * to the live static value, and an assignment to a field, or a store into an array element, is
 * seen by every later reader. The class is abstract and declares only static members, so its data
 * is reached through the class name.
 */
package app.res2;

/**
 * Styleable attribute indexes and attribute id arrays.
 */
public abstract class ResourceIds {
    /**
     * Used as a zero-based position, 6 selects the seventh entry and needs an array of at least 7
     * entries. On a shorter array the access throws ArrayIndexOutOfBoundsException; the class
     * itself does no range checking.
     */
    public static int attrA0 = 6;
    /**
     * 28 is the last valid position of a 29-entry array such as styleableLowerA below, and is out
     * of range for every array shorter than that.
     */
    public static int attrA1 = 28;
    /**
     * attrA4 and attrA6 both hold 4 but are independent static slots. Reassigning one leaves the
     * other at 4, and equal values across fields create no link between them in this code.
     */
    public static int attrA4 = 4;
    public static int attrA6 = 4;
    public static int attrA7 = 6;
    /**
     * 42 is one past the end of the 42-entry styleableY0, whose last position is 41, so this value
     * fails on that array but fits any array of 43 or more entries.
     */
    public static int attrA8 = 42;
    public static int attrB0 = 7;
    public static int attrB1 = 29;
    /**
     * With no initializer this field holds Java's default 0 until something assigns it, so as a
     * position it selects the first entry. Even 0 is out of range on the zero-length
     * styleableLowerD and styleableLowerZ.
     */
    public static int attrB3;
    public static int attrB4 = 5;
    public static int attrB6 = 5;
    public static int attrB7 = 7;
    public static int attrB8 = 43;
    public static int attrC0 = 8;
    public static int attrC1 = 30;
    /**
     * attrB3 (default 0) through attrR3 count 0 to 16 with no gaps. attrS3 then jumps to 19, so 17
     * and 18 never occur in this group, which ends at attrU3 = 21 before attrW3 restarts at the
     * default 0.
     */
    public static int attrC3 = 1;
    public static int attrC4 = 6;
    public static int attrC6 = 6;
    public static int attrC7 = 8;
    public static int attrC8 = 44;
    public static int attrD0 = 9;
    public static int attrD1 = 31;
    public static int attrD3 = 2;
    public static int attrD4 = 7;
    public static int attrD6 = 7;
    public static int attrD7 = 9;
    public static int attrD8 = 45;
    public static int attrE0 = 10;
    public static int attrE1 = 32;
    public static int attrE3 = 3;
    /**
     * attrD4 is 7 but attrE4 is 11, so values in this group cannot be inferred from a neighbour.
     * The group later restarts at 1 with attrI4 and reaches 10 at attrQ4, skipping 5 between
     * attrL4 and attrM4.
     */
    public static int attrE4 = 11;
    public static int attrE6 = 8;
    public static int attrE7 = 10;
    public static int attrE8 = 46;
    public static int attrF0 = 11;
    public static int attrF1 = 33;
    public static int attrF3 = 4;
    public static int attrF4 = 12;
    /**
     * This group climbs from 4 to 9 between attrA6 and attrF6, then restarts three times: attrO6
     * at the default 0, attrP6 at 1, and attrS6 at 0 again, after which attrT6 to attrZ6 count 1
     * to 7.
     */
    public static int attrF6 = 9;
    /**
     * attrE7 is 10, attrF7 is 12 and attrG7 is 14, so each step skips a value. 11 and 13 appear in
     * this group only later, at attrV7 and attrX7.
     */
    public static int attrF7 = 12;
    public static int attrF8 = 47;
    /**
     * attrG gets the default 0, and attrH through attrZ then count 1 to 19 with no gaps. attrZ =
     * 19 therefore needs an array of at least 20 entries.
     */
    public static int attrG;
    public static int attrG0 = 12;
    public static int attrG1 = 34;
    public static int attrG3 = 5;
    public static int attrG7 = 14;
    public static int attrG8 = 48;
    public static int attrH = 1;
    public static int attrH0 = 13;
    public static int attrH1 = 35;
    public static int attrH3 = 6;
    public static int attrH4;
    public static int attrH8 = 49;
    public static int attrI = 2;
    public static int attrI0 = 14;
    public static int attrI1 = 36;
    public static int attrI3 = 7;
    public static int attrI4 = 1;
    public static int attrI5;
    /**
     * attrI7 and attrK7 both keep the default 0. attrL7 restarts the group at 1, and it rises by
     * one per field down to attrZ7 = 15.
     */
    public static int attrI7;
    public static int attrI8 = 50;
    public static int attrJ = 3;
    public static int attrJ0 = 15;
    public static int attrJ1 = 37;
    public static int attrJ3 = 8;
    public static int attrJ4 = 2;
    public static int attrJ8 = 51;
    public static int attrK = 4;
    public static int attrK0 = 16;
    /**
     * attrJ1 is 37 and attrK1 is 39, so no field in the attrA1 to attrM1 run holds 38. That run
     * rises from 28 to 41 and has no other gap.
     */
    public static int attrK1 = 39;
    public static int attrK3 = 9;
    public static int attrK4 = 3;
    public static int attrK7;
    public static int attrK8 = 52;
    public static int attrL = 5;
    public static int attrL0 = 17;
    public static int attrL1 = 40;
    public static int attrL2;
    public static int attrL3 = 10;
    public static int attrL4 = 4;
    public static int attrL7 = 1;
    public static int attrL8 = 53;
    public static int attrM = 6;
    public static int attrM0 = 18;
    /**
     * 41 is in range only for arrays of 42 or more entries; for the 42-entry styleableY0 it is the
     * final position.
     */
    public static int attrM1 = 41;
    public static int attrM2 = 1;
    public static int attrM3 = 11;
    public static int attrM4 = 6;
    public static int attrM5;
    public static int attrM7 = 2;
    public static int attrM8 = 54;
    public static int attrN = 7;
    public static int attrN0 = 19;
    public static int attrN3 = 12;
    public static int attrN4 = 7;
    public static int attrN7 = 3;
    public static int attrN8 = 55;
    public static int attrO = 8;
    public static int attrO0 = 20;
    public static int attrO3 = 13;
    public static int attrO4 = 8;
    public static int attrO6;
    public static int attrO7 = 4;
    public static int attrO8 = 56;
    public static int attrP = 9;
    public static int attrP0 = 21;
    public static int attrP2;
    public static int attrP3 = 14;
    public static int attrP4 = 9;
    public static int attrP5;
    public static int attrP6 = 1;
    public static int attrP7 = 5;
    public static int attrP8 = 57;
    public static int attrQ = 10;
    /**
     * attrP0 is 21 and attrQ0 is 23, so attrQ0 is not attrP0 + 1; 22 occurs only in attrLowerC0.
     */
    public static int attrQ0 = 23;
    public static int attrQ1;
    public static int attrQ3 = 15;
    public static int attrQ4 = 10;
    public static int attrQ6 = 2;
    public static int attrQ7 = 6;
    public static int attrQ8 = 58;
    public static int attrR = 11;
    /**
     * attrQ1 stays 0 and attrR1 starts over at 1, unrelated to the 28 to 41 run above. The group
     * restarts again at attrU1 = 1 and attrY1 = 1, then attrLowerB1 = 3 through attrLowerZ1 = 27
     * climb by one.
     */
    public static int attrR1 = 1;
    public static int attrR3 = 16;
    public static int attrR7 = 7;
    public static int attrR8 = 59;
    public static int attrS = 12;
    public static int attrS3 = 19;
    public static int attrS6;
    public static int attrS7 = 8;
    public static int attrS8 = 60;
    public static int attrT = 13;
    public static int attrT1;
    public static int attrT3 = 20;
    public static int attrT5;
    public static int attrT6 = 1;
    public static int attrT7 = 9;
    public static int attrT8 = 61;
    public static int attrU = 14;
    public static int attrU0 = 3;
    public static int attrU1 = 1;
    public static int attrU2;
    public static int attrU3 = 21;
    public static int attrU4;
    /**
     * attrI5, attrM5, attrP5 and attrT5 all take the default 0 before attrU5 to attrZ5 count 1 to
     * 6. The attrLower…5 fields then restart from 0 or 1 several more times and never exceed 4.
     */
    public static int attrU5 = 1;
    public static int attrU6 = 2;
    public static int attrU7 = 10;
    /**
     * attrT8 is 61 and attrU8 jumps to 64, so no field holds 62 or 63. From here the run climbs by
     * one again, up to attrZ8 = 69.
     */
    public static int attrU8 = 64;
    public static int attrV = 15;
    public static int attrV1 = 2;
    public static int attrV2 = 1;
    public static int attrV4 = 1;
    public static int attrV5 = 2;
    public static int attrV6 = 3;
    public static int attrV7 = 11;
    public static int attrV8 = 65;
    public static int attrW = 16;
    public static int attrW0;
    /**
     * attrL2, attrP2 and attrU2 are left at 0, and attrM2 and attrV2 are both 1. The group then
     * climbs from attrW2 = 2 through attrLowerU2 = 23, and attrLowerW2 drops back to 0.
     */
    public static int attrW2 = 2;
    public static int attrW3;
    public static int attrW5 = 3;
    public static int attrW6 = 4;
    public static int attrW7 = 12;
    public static int attrW8 = 66;
    public static int attrX = 17;
    public static int attrX1;
    public static int attrX3 = 1;
    public static int attrX4;
    public static int attrX5 = 4;
    public static int attrX6 = 5;
    public static int attrX7 = 13;
    public static int attrX8 = 67;
    public static int attrY = 18;
    public static int attrY1 = 1;
    public static int attrY3 = 2;
    public static int attrY4 = 1;
    public static int attrY5 = 5;
    public static int attrY6 = 6;
    public static int attrY7 = 14;
    public static int attrY8 = 68;
    public static int attrZ = 19;
    public static int attrZ0;
    public static int attrZ1 = 2;
    public static int attrZ3 = 3;
    public static int attrZ5 = 6;
    public static int attrZ6 = 7;
    public static int attrZ7 = 15;
    public static int attrZ8 = 69;
    /**
     * The attrLower…0 fields restart several times: 20 to 26 from attrLowerA0 to attrLowerG0, then
     * 1 to 9 from attrLowerI0 to attrLowerQ0, then 0 by default at attrLowerU0, and finally 1 to 5
     * from attrLowerV0 to attrLowerZ0.
     */
    public static int attrLowerA0 = 20;
    public static int attrLowerA1 = 1;
    public static int attrLowerA2 = 3;
    public static int attrLowerA6 = 7;
    public static int attrLowerA7 = 8;
    public static int attrLowerA8 = 16;
    public static int attrLowerA9 = 70;
    public static int attrLowerB0 = 21;
    public static int attrLowerB1 = 3;
    public static int attrLowerB2 = 4;
    public static int attrLowerB4 = 1;
    public static int attrLowerB5;
    public static int attrLowerB6 = 8;
    public static int attrLowerB7 = 9;
    public static int attrLowerB8 = 17;
    public static int attrLowerB9 = 71;
    public static int attrLowerC0 = 22;
    public static int attrLowerC1 = 4;
    public static int attrLowerC2 = 5;
    public static int attrLowerC4 = 2;
    public static int attrLowerC5 = 1;
    public static int attrLowerC6 = 9;
    public static int attrLowerC7 = 10;
    public static int attrLowerC8 = 18;
    public static int attrLowerC9 = 72;
    public static int attrLowerD0 = 23;
    public static int attrLowerD1 = 5;
    public static int attrLowerD2 = 6;
    public static int attrLowerD4 = 3;
    public static int attrLowerD5 = 2;
    public static int attrLowerD7 = 11;
    public static int attrLowerD8 = 19;
    public static int attrLowerD9 = 73;
    public static int attrLowerE0 = 24;
    public static int attrLowerE1 = 6;
    public static int attrLowerE2 = 7;
    public static int attrLowerE4 = 4;
    public static int attrLowerE6;
    public static int attrLowerE7 = 12;
    public static int attrLowerE8 = 20;
    public static int attrLowerF0 = 25;
    public static int attrLowerF1 = 7;
    public static int attrLowerF2 = 8;
    public static int attrLowerF4 = 5;
    public static int attrLowerF5;
    public static int attrLowerF6 = 1;
    public static int attrLowerF7 = 13;
    public static int attrLowerF8 = 21;
    /**
     * attrLowerF9 takes the default 0, and attrLowerG9 and attrLowerH9 follow with 1 and 2. This
     * is a separate run from the 70 to 73 held by attrLowerA9 to attrLowerD9.
     */
    public static int attrLowerF9;
    public static int attrLowerG0 = 26;
    public static int attrLowerG1 = 8;
    public static int attrLowerG2 = 9;
    public static int attrLowerG4 = 7;
    public static int attrLowerG5 = 1;
    public static int attrLowerG6 = 2;
    public static int attrLowerG7 = 14;
    public static int attrLowerG8 = 22;
    public static int attrLowerG9 = 1;
    public static int attrLowerH1 = 9;
    public static int attrLowerH2 = 10;
    public static int attrLowerH4 = 8;
    public static int attrLowerH5 = 2;
    public static int attrLowerH6 = 3;
    public static int attrLowerH7 = 15;
    public static int attrLowerH8 = 23;
    public static int attrLowerH9 = 2;
    public static int attrLowerI0 = 1;
    public static int attrLowerI1 = 10;
    public static int attrLowerI2 = 11;
    public static int attrLowerI4 = 9;
    public static int attrLowerI6 = 4;
    public static int attrLowerI7 = 16;
    public static int attrLowerI8 = 24;
    public static int attrLowerJ0 = 2;
    public static int attrLowerJ1 = 11;
    public static int attrLowerJ2 = 12;
    public static int attrLowerJ4 = 10;
    public static int attrLowerJ6 = 5;
    public static int attrLowerJ7 = 17;
    public static int attrLowerJ8 = 25;
    public static int attrLowerK0 = 3;
    public static int attrLowerK1 = 12;
    public static int attrLowerK2 = 13;
    public static int attrLowerK5;
    public static int attrLowerK6 = 6;
    public static int attrLowerK7 = 18;
    public static int attrLowerK8 = 26;
    /**
     * The single-letter attrLower fields count 0 (attrLowerL, by default) through 8 (attrLowerT).
     * They restart at 0 with attrLowerW and reach 2 at attrLowerY.
     */
    public static int attrLowerL;
    public static int attrLowerL0 = 4;
    public static int attrLowerL1 = 13;
    public static int attrLowerL2 = 14;
    public static int attrLowerL4;
    public static int attrLowerL5 = 1;
    public static int attrLowerL6 = 9;
    public static int attrLowerL7 = 19;
    public static int attrLowerL8 = 27;
    public static int attrLowerM = 1;
    public static int attrLowerM0 = 5;
    public static int attrLowerM1 = 14;
    public static int attrLowerM2 = 15;
    public static int attrLowerM3;
    public static int attrLowerM4 = 1;
    public static int attrLowerM5 = 2;
    public static int attrLowerM6 = 10;
    public static int attrLowerM7 = 20;
    public static int attrLowerM8 = 28;
    public static int attrLowerN = 2;
    public static int attrLowerN0 = 6;
    public static int attrLowerN1 = 15;
    public static int attrLowerN2 = 16;
    public static int attrLowerN3 = 1;
    public static int attrLowerN4 = 2;
    public static int attrLowerN5 = 3;
    public static int attrLowerN7 = 21;
    public static int attrLowerN8 = 29;
    public static int attrLowerO = 3;
    public static int attrLowerO0 = 7;
    public static int attrLowerO1 = 16;
    public static int attrLowerO2 = 17;
    public static int attrLowerO3 = 2;
    public static int attrLowerO4 = 3;
    public static int attrLowerO5 = 4;
    public static int attrLowerO6 = 2;
    public static int attrLowerO7 = 22;
    public static int attrLowerO8 = 30;
    public static int attrLowerP = 4;
    public static int attrLowerP0 = 8;
    public static int attrLowerP1 = 17;
    public static int attrLowerP2 = 18;
    public static int attrLowerP4 = 4;
    public static int attrLowerP6 = 3;
    public static int attrLowerP7 = 23;
    public static int attrLowerP8 = 31;
    public static int attrLowerQ = 5;
    public static int attrLowerQ0 = 9;
    public static int attrLowerQ1 = 18;
    public static int attrLowerQ2 = 19;
    public static int attrLowerQ4 = 5;
    public static int attrLowerQ6 = 4;
    public static int attrLowerQ7 = 24;
    public static int attrLowerQ8 = 32;
    public static int attrLowerR = 6;
    public static int attrLowerR1 = 19;
    public static int attrLowerR2 = 20;
    public static int attrLowerR4 = 6;
    public static int attrLowerR6 = 5;
    public static int attrLowerR7 = 25;
    public static int attrLowerR8 = 33;
    public static int attrLowerS = 7;
    public static int attrLowerS1 = 20;
    public static int attrLowerS2 = 21;
    public static int attrLowerS4 = 7;
    public static int attrLowerS6 = 6;
    public static int attrLowerS7 = 26;
    public static int attrLowerS8 = 34;
    public static int attrLowerT = 8;
    public static int attrLowerT1 = 21;
    public static int attrLowerT2 = 22;
    public static int attrLowerT3;
    public static int attrLowerT4 = 8;
    public static int attrLowerT8 = 35;
    public static int attrLowerU0;
    public static int attrLowerU1 = 22;
    public static int attrLowerU2 = 23;
    public static int attrLowerU3 = 1;
    public static int attrLowerU4 = 9;
    public static int attrLowerU7;
    public static int attrLowerU8 = 36;
    public static int attrLowerV0 = 1;
    public static int attrLowerV1 = 23;
    public static int attrLowerV3 = 2;
    public static int attrLowerV7 = 1;
    public static int attrLowerV8 = 37;
    /**
     * attrLowerW, attrLowerW2, attrLowerW4 and attrLowerW6 are all left at 0. Each therefore
     * selects the first entry of any array it is used with until something reassigns it.
     */
    public static int attrLowerW;
    public static int attrLowerW0 = 2;
    public static int attrLowerW1 = 24;
    public static int attrLowerW2;
    public static int attrLowerW3 = 3;
    public static int attrLowerW4;
    public static int attrLowerW6;
    public static int attrLowerW7 = 2;
    public static int attrLowerW8 = 38;
    public static int attrLowerX = 1;
    public static int attrLowerX0 = 3;
    public static int attrLowerX1 = 25;
    public static int attrLowerX2 = 1;
    public static int attrLowerX3 = 4;
    public static int attrLowerX4 = 1;
    public static int attrLowerX6 = 1;
    public static int attrLowerX7 = 3;
    public static int attrLowerX8 = 39;
    public static int attrLowerY = 2;
    public static int attrLowerY0 = 4;
    public static int attrLowerY1 = 26;
    public static int attrLowerY3 = 5;
    public static int attrLowerY4 = 2;
    public static int attrLowerY6 = 2;
    public static int attrLowerY7 = 4;
    public static int attrLowerY8 = 40;
    public static int attrLowerZ0 = 5;
    public static int attrLowerZ1 = 27;
    public static int attrLowerZ3 = 6;
    public static int attrLowerZ4 = 3;
    public static int attrLowerZ6 = 3;
    public static int attrLowerZ7 = 5;
    /**
     * attrLowerA8 = 16 through attrLowerZ8 = 41 rise by one without gaps and meet attrA8 = 42.
     * Together with the attrX8 fields and attrLowerA9 to attrLowerD9, this covers each value from
     * 16 to 73 exactly once, except the missing 62 and 63.
     */
    public static int attrLowerZ8 = 41;
    /**
     * Twenty-nine values in ascending order, so positions run from 0 to 28. The value 2130969033
     * sits at position 12 here, 3 in styleableLowerK and 0 in styleableI2, so a position that fits
     * one array cannot be reused on another.
     */
    public static int[] styleableLowerA = {2130968662, 2130968669, 2130968670, 2130968917, 2130968918, 2130968919, 2130968920,
            2130968921, 2130968922, 2130968965, 2130968998, 2130968999, 2130969033, 2130969179, 2130969187, 2130969195,
            2130969196, 2130969200, 2130969231, 2130969258, 2130969388, 2130969547, 2130969624, 2130969644, 2130969645,
            2130969809, 2130969813, 2130969962, 2130969976};
    /**
     * A one-element array, so only position 0 is valid and any scalar holding 1 or more throws on
     * it. Its single value 16842931 is also the first entry of styleableF2, styleableLowerK3 and
     * styleableB5.
     */
    public static int[] styleableLowerB = {16842931};
    public static int[] styleableLowerC = {16843071};
    /**
     * A zero-length array: every position, including the default 0, is out of range, and a loop
     * over it runs no iterations. styleableLowerZ is declared the same way but is a distinct
     * object, because each new int[0] creates its own array.
     */
    public static int[] styleableLowerD = new int[0];
    /**
     * Five of these six values also occur in styleableLowerA, but at different positions.
     * 2130969976 is position 5 here and 28 there, and 2130968832 appears only here.
     */
    public static int[] styleableLowerE = {2130968662, 2130968669, 2130968832, 2130969179, 2130969813, 2130969976};
    public static int[] styleableLowerF = {2130969067, 2130969239};
    public static int[] styleableLowerG = {16842994, 2130968742, 2130968745, 2130969377, 2130969378, 2130969542, 2130969731,
            2130969749};
    /**
     * styleableI6 has exactly the same six values in the same order, but the two fields refer to
     * separate arrays. A store into one does not change the other.
     */
    public static int[] styleableLowerH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is position 1 here, position 0 in styleableLowerJ, and the only entry of
     * styleableJ6.
     */
    public static int[] styleableLowerI = {16842960, 16843161};
    public static int[] styleableLowerJ = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine values in ascending order, so positions run from 0 to 8. The first three are below 17
     * million and the last six are above 2.13 billion.
     */
    public static int[] styleableLowerK = {16842964, 16843919, 16844096, 2130969033, 2130969068, 2130969366, 2130969367, 2130969368,
            2130969798};
    public static int[] styleableLowerU = {2130969786, 2130969787, 2130969791, 2130969792};
    public static int[] styleableLowerV = {2130969362, 2130969363, 2130969364};
    /**
     * A separate zero-length array from styleableLowerD. Assigning a new array to one of these
     * fields leaves the other untouched.
     */
    public static int[] styleableLowerZ = new int[0];
    public static int[] styleableA = {16843033, 2130969773, 2130969959, 2130969960};
    public static int[] styleableB = {16843074, 2130969952, 2130969953, 2130969954};
    /**
     * 16842804 is position 0 here, and it also opens styleableD, styleableY0, styleableQ5,
     * styleableR5, styleableLowerE5, styleableLowerE9 and styleableLowerJ9.
     */
    public static int[] styleableC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two entries, positions 0 to 21. Its values 2130969139, 2130969151, 2130969866 and
     * 2130969921 sit at positions 16, 17, 20 and 21 here. They are the last four entries,
     * positions 12 to 15, of the 16-entry styleableLowerT7.
     */
    public static int[] styleableD = {16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019, 2130969037, 2130969103,
            2130969139, 2130969151, 2130969290, 2130969370, 2130969866, 2130969921};
    /**
     * 127 entries, so positions run from 0 to 126. Even the largest scalar in this class, 73,
     * falls inside it, and the first two values are the only ones below 17 million.
     */
    public static int[] styleableE = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617,
            2130968623, 2130968624, 2130968625, 2130968626, 2130968651, 2130968714, 2130968734, 2130968735, 2130968736,
            2130968737, 2130968738, 2130968747, 2130968748, 2130968777, 2130968789, 2130968845, 2130968846, 2130968847,
            2130968849, 2130968850, 2130968851, 2130968852, 2130968877, 2130968879, 2130968901, 2130968932, 2130968989,
            2130968994, 2130968995, 2130969001, 2130969006, 2130969024, 2130969025, 2130969029, 2130969030, 2130969032,
            2130969195, 2130969215, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969380, 2130969381,
            2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969581, 2130969582, 2130969583,
            2130969623, 2130969625, 2130969652, 2130969655, 2130969656, 2130969657, 2130969692, 2130969697, 2130969699,
            2130969700, 2130969761, 2130969762, 2130969828, 2130969889, 2130969891, 2130969892, 2130969893, 2130969895,
            2130969896, 2130969897, 2130969898, 2130969909, 2130969910, 2130969979, 2130969980, 2130969982, 2130969983,
            2130970030, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053,
            2130970054, 2130970055};
    /**
     * Twenty-seven entries, positions 0 to 26. The run from 2130968674 to 2130968690 omits
     * 2130968679, so in that stretch an entry's value cannot be computed from its position.
     */
    public static int[] styleableF = {2130968649, 2130968663, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
            2130968689, 2130968690, 2130969197, 2130969198, 2130969289, 2130969471, 2130969475, 2130969556, 2130969558,
            2130970027, 2130970028};
    public static int[] styleableLowerH0 = {16843065, 2130969184, 2130969233, 2130969238, 2130969486, 2130969722, 2130969724,
            2130969992, 2130969995, 2130970002};
    public static int[] styleableLowerR0 = {2130968621, 2130968671, 2130969033, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969188, 2130969480, 2130969546, 2130969571, 2130969573, 2130969574,
            2130969667};
    public static int[] styleableLowerS0 = {16843072, 2130968907, 2130969252, 2130969708, 2130969716};
    /**
     * Twenty-four entries. 2130969415, 2130969416 and 2130969417 sit at positions 14 to 16 here
     * but at 0 to 2 in styleableLowerC3, which shows how the same value moves between arrays.
     */
    public static int[] styleableLowerT0 = {16843039, 16843040, 16843840, 2130968671, 2130968699, 2130968700, 2130968701, 2130968702,
            2130968703, 2130968705, 2130968706, 2130968707, 2130968708, 2130969160, 2130969415, 2130969416, 2130969417,
            2130969571, 2130969573, 2130969574, 2130969578, 2130969708, 2130969716, 2130969721};
    public static int[] styleableR0 = {2130968630};
    public static int[] styleableS0 = {2130969651, 2130969719};
    /**
     * Thirteen entries, positions 0 to 12. 2130968929 is position 12 here but position 6 in
     * styleableLowerD6, which adds 2130968925 and 2130968928 to the same run and has no leading
     * values below it.
     */
    public static int[] styleableT0 = {16843071, 16843072, 2130968751, 2130968752, 2130968753, 2130968755, 2130968756,
            2130968757, 2130968923, 2130968924, 2130968926, 2130968927, 2130968929};
    /**
     * Eleven consecutive values, 2130968759 to 2130968769, so entry i equals 2130968759 + i for
     * positions 0 to 10.
     */
    public static int[] styleableV0 = {2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
            2130968766, 2130968767, 2130968768, 2130968769};
    public static int[] styleableX0 = {16843016, 2130968774, 2130968775, 2130968776};
    /**
     * Forty-two entries, positions 0 to 41. The adjacent pair 2130969708 and 2130969716, the whole
     * of styleableW4, sits at positions 37 and 38 here.
     */
    public static int[] styleableY0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781,
            2130968782, 2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795, 2130968796,
            2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809, 2130968825,
            2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969052, 2130969185, 2130969201,
            2130969206, 2130969673, 2130969708, 2130969716, 2130969727, 2130969911, 2130969926};
    public static int[] styleableN1 = {2130968780, 2130968801, 2130968802, 2130968803, 2130969704, 2130969750, 2130969752};
    public static int[] styleableO1 = {2130969234, 2130969236, 2130969237};
    public static int[] styleableP1 = {2130968821, 2130968824};
    public static int[] styleableS1 = {2130968822, 2130969449, 2130969705};
    /**
     * Twenty-four entries. The eight consecutive values 2130969070 to 2130969077 fill positions 4
     * to 11.
     */
    public static int[] styleableW1 = {2130968836, 2130968837, 2130968838, 2130968930, 2130969070, 2130969071, 2130969072,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969085, 2130969153, 2130969474, 2130969681,
            2130969683, 2130969799, 2130969962, 2130969964, 2130969965, 2130969972, 2130969975, 2130969978};
    public static int[] styleableLowerV2 = {2130969300, 2130969301};
    public static int[] styleableLowerY2 = {16843173, 16843551, 16844359, 2130968631, 2130969283};
    /**
     * 2130968749 is position 2 here, position 5 in styleableG4 and position 0 in styleableT4. The
     * arrays share a few values but have different lengths and orders.
     */
    public static int[] styleableLowerZ2 = {16843015, 2130968739, 2130968749, 2130968750};
    /**
     * 124 entries, positions 0 to 123. Most of it is the long ascending run beginning at
     * 2130969302, and only a few values are skipped between the start and the end of that run.
     */
    public static int[] styleableA2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
            2130968694, 2130968695, 2130968696, 2130968772, 2130968912, 2130968913, 2130969010, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969131, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969174, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
            2130969360, 2130969365, 2130969536, 2130969537, 2130969589, 2130969607, 2130969616, 2130969646, 2130969647,
            2130969648, 2130970005, 2130970007, 2130970009, 2130970035};
    /**
     * This array shares much of its content with styleableA2 but has more small values in front.
     * As a result, 2130968694 is position 25 here and position 29 in styleableA2.
     */
    public static int[] styleableB2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968694, 2130968695, 2130968696, 2130968772,
            2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968909, 2130968912, 2130968913, 2130969119,
            2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969174,
            2130969294, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969346, 2130969347, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969360, 2130969361, 2130969365};
    public static int[] styleableC2 = {2130968915, 2130969612};
    /**
     * This long run from 2130969302 to 2130969357 differs from the matching run in styleableA2: it
     * leaves out 2130969320 and 2130969343, which styleableA2 includes. Later entries are
     * therefore shifted relative to their neighbours.
     */
    public static int[] styleableD2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968635, 2130968638, 2130968694, 2130968695, 2130968696, 2130968772, 2130968908, 2130968912, 2130968913,
            2130968987, 2130969010, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969174, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969344, 2130969345,
            2130969346, 2130969347, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969360, 2130969365, 2130969536, 2130969537, 2130969589, 2130969607, 2130969616,
            2130969648, 2130969784, 2130970007, 2130970009};
    public static int[] styleableE2 = {2130969282, 2130969797};
    public static int[] styleableF2 = {16842931, 2130969297, 2130969298, 2130969299, 2130969348, 2130969358, 2130969359};
    public static int[] styleableG2 = {2130968648, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968966, 2130968967, 2130968968, 2130969482};
    public static int[] styleableH2 = {2130968645, 2130968646, 2130968691, 2130968844, 2130969015, 2130969159, 2130969760,
            2130969933};
    public static int[] styleableI2 = {2130969033};
    public static int[] styleableJ2 = {2130968835, 2130969033, 2130969078, 2130969079, 2130969185, 2130969727, 2130969741};
    public static int[] styleableK2 = {2130968697, 2130968698};
    public static int[] styleableN2 = {16842766, 2130968671, 2130968672, 2130968713, 2130969033, 2130969052, 2130969093,
            2130969094, 2130969185, 2130969199, 2130969473, 2130969642, 2130969673, 2130969708, 2130969716, 2130969727,
            2130970020};
    /**
     * Its single value equals position 0 of styleableK2, but this is a separate one-element array,
     * so position 1 is out of range here.
     */
    public static int[] styleableO2 = {2130968697};
    public static int[] styleableQ2 = {2130969269, 2130969371};
    /**
     * Eight consecutive values, 2130969141 to 2130969148, so entry i equals 2130969141 + i for
     * positions 0 to 7.
     */
    public static int[] styleableR2 = {2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148};
    public static int[] styleableS2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969138, 2130969150, 2130969151,
            2130969152, 2130970014};
    public static int[] styleableT2 = {16843017, 16843264, 2130969155};
    /**
     * 16842961 is position 2 here but position 1 in styleableY2, which is this array without its
     * middle entry.
     */
    public static int[] styleableX2 = {16842755, 16842960, 16842961};
    public static int[] styleableY2 = {16842755, 16842961};
    public static int[] styleableZ2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] styleableLowerA3 = {16843173, 16844052};
    public static int[] styleableLowerB3 = {2130968633, 2130968709, 2130968732, 2130968931, 2130968953, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969569, 2130969675, 2130969676, 2130969678, 2130970038};
    public static int[] styleableLowerC3 = {2130969415, 2130969416, 2130969417, 2130969571, 2130969573, 2130969574, 2130969576,
            2130969578};
    public static int[] styleableLowerD3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968958, 2130969158, 2130969536, 2130969538, 2130970005, 2130970007,
            2130970009};
    /**
     * Twenty-one entries. styleableLowerG3 matches this array up to position 15, then inserts
     * 2130970039 and drops 2130970044. So 2130970040 is position 16 here and position 17 there.
     */
    public static int[] styleableLowerE3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968958, 2130969158, 2130969536, 2130969538, 2130970007, 2130970009, 2130970040, 2130970041,
            2130970042, 2130970043, 2130970044};
    public static int[] styleableLowerF3 = {2130968958, 2130969010, 2130969158, 2130969280, 2130969538, 2130969589, 2130969591,
            2130969592, 2130969593, 2130969594, 2130969753, 2130970007};
    public static int[] styleableLowerG3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968958, 2130969158, 2130969536, 2130969538, 2130970007, 2130970009, 2130970039, 2130970040,
            2130970041, 2130970042, 2130970043};
    public static int[] styleableLowerH3 = {2130969158, 2130969538, 2130969539, 2130969540, 2130969559, 2130969561, 2130969562,
            2130970011, 2130970012, 2130970013, 2130970032, 2130970033, 2130970034};
    public static int[] styleableLowerI3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968694, 2130968695, 2130968696, 2130968772, 2130968912, 2130968913, 2130969174, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969360, 2130969365,
            2130969472, 2130969477, 2130969485, 2130969489};
    public static int[] styleableLowerJ3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968999, 2130969004, 2130969478,
            2130969725};
    public static int[] styleableLowerK3 = {16842931, 16842996, 16842997, 16843137};
    public static int[] styleableLowerL3 = {2130969230, 2130969235, 2130970001};
    public static int[] styleableLowerP3 = {16843436, 16843437};
    public static int[] styleableLowerQ3 = {2130968664, 2130968665, 2130968666, 2130968667, 2130968671};
    /**
     * Six consecutive values, 2130969421 to 2130969426, filling positions 0 to 5.
     */
    public static int[] styleableLowerR3 = {2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426};
    public static int[] styleableLowerS3 = {16843296, 16843916, 2130969023, 2130969745, 2130969746, 2130969747, 2130969748};
    public static int[] styleableA3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672,
            2130968941, 2130969033, 2130969200, 2130969202, 2130969203, 2130969204, 2130969207, 2130969208, 2130969673,
            2130969708, 2130969716, 2130969800, 2130969801, 2130969977};
    public static int[] styleableV3 = {16842766, 2130968779, 2130969704, 2130969752};
    public static int[] styleableLowerA4 = {16843277, 2130968671, 2130968971, 2130968972, 2130968973, 2130968974, 2130969553,
            2130969654, 2130970056, 2130970057, 2130970058};
    public static int[] styleableLowerK4 = {16843191, 16843192, 16843193, 16843194, 2130969250, 2130969262, 2130969263, 2130969270,
            2130969271, 2130969276};
    public static int[] styleableLowerV4 = {16843237, 2130968754, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786,
            2130969673, 2130969708, 2130969716, 2130969788, 2130969800, 2130969801};
    public static int[] styleableG4 = {16843015, 2130968739, 2130968741, 2130968743, 2130968744, 2130968749, 2130968770,
            2130968788, 2130969056, 2130969063, 2130970022};
    public static int[] styleableR4 = {2130969789, 2130969790};
    public static int[] styleableS4 = {2130969000, 2130969002, 2130969003, 2130969005, 2130969291};
    public static int[] styleableT4 = {2130968749, 2130970022};
    /**
     * These two values appear as an adjacent pair in the same order in many larger arrays here,
     * including styleableY0, styleableN2, styleableB5 and styleableLowerD6, at positions that
     * vary. styleableLowerY5 holds the first value without the second.
     */
    public static int[] styleableW4 = {2130969708, 2130969716};
    public static int[] styleableZ4 = {2130969937, 2130969938, 2130969939, 2130969940, 2130969996, 2130969997, 2130969998};
    /**
     * This array and styleableLowerE5 differ only at position 0 (16843958 here, 16842804 there).
     * Positions 1 and 2 hold the same values in both.
     */
    public static int[] styleableLowerA5 = {16843958, 16844159, 2130969370};
    public static int[] styleableLowerE5 = {16842804, 16844159, 2130969370};
    public static int[] styleableLowerI5 = {2130968671, 2130968823, 2130969281};
    public static int[] styleableLowerJ5 = {2130969389, 2130969391, 2130969546, 2130969810, 2130969963};
    public static int[] styleableLowerP5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] styleableLowerQ5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968916,
            2130969207, 2130969208, 2130969557, 2130969723, 2130969985};
    public static int[] styleableLowerR5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969641,
            2130969803};
    /**
     * Six consecutive values, 2130969490 to 2130969495, so entry i equals 2130969490 + i.
     */
    public static int[] styleableLowerS5 = {2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495};
    public static int[] styleableLowerT5 = {2130968635, 2130968638, 2130969010, 2130969535, 2130969537, 2130969589, 2130969646,
            2130969647, 2130969648, 2130970007};
    public static int[] styleableLowerU5 = {2130969560, 2130969563};
    public static int[] styleableLowerV5 = {2130968642, 2130968955, 2130969294, 2130969496, 2130969536, 2130969728};
    public static int[] styleableLowerW5 = {2130968975, 2130969295};
    public static int[] styleableLowerX5 = {2130969863, 2130969864, 2130969865};
    public static int[] styleableLowerY5 = {16843093, 16843097, 16843173, 2130969414, 2130969708};
    public static int[] styleableLowerZ5 = {2130968615, 2130968671, 2130969033, 2130969248, 2130969249, 2130969254, 2130969255,
            2130969259, 2130969260, 2130969261, 2130969273, 2130969274, 2130969275, 2130969276, 2130969287, 2130969479};
    public static int[] styleableA5 = {2130969178, 2130969257, 2130969481, 2130969571, 2130969576, 2130969578, 2130969708,
            2130969716};
    public static int[] styleableB5 = {16842931, 16842964, 16842973, 16843039, 2130968716, 2130969002, 2130969003, 2130969021,
            2130969033, 2130969178, 2130969249, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969272, 2130969274,
            2130969276, 2130969277, 2130969479, 2130969708, 2130969716, 2130969804, 2130969805, 2130969806, 2130969807,
            2130969986};
    public static int[] styleableC5 = {2130968820, 2130969861};
    public static int[] styleableD5 = {2130968650, 2130969007, 2130969008, 2130969009, 2130969369, 2130969468, 2130969476,
            2130969541, 2130969551, 2130969565, 2130969674, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772,
            2130969987, 2130969988, 2130969989};
    public static int[] styleableE5 = {16843126, 16843465, 2130969568};
    public static int[] styleableF5 = {2130969785};
    public static int[] styleableG5 = {16842972, 16843551, 2130969336, 2130969536, 2130970035};
    public static int[] styleableH5 = {2130969449};
    public static int[] styleableJ5 = {2130969487, 2130970026};
    public static int[] styleableK5 = {2130969570, 2130969577};
    public static int[] styleableL5 = {16842948, 16842987, 16842993, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969296, 2130969672, 2130969759, 2130969774};
    public static int[] styleableN5 = {2130969241};
    public static int[] styleableO5 = {2130968704};
    public static int[] styleableQ5 = {16842804, 16843087, 16843088, 2130968671, 2130968976, 2130968979, 2130969033, 2130969154,
            2130969186, 2130969546, 2130969800, 2130969801, 2130969961};
    public static int[] styleableR5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636,
            2130968637, 2130968653, 2130968661, 2130968671, 2130968825, 2130968906, 2130968978, 2130969161, 2130969178,
            2130969186, 2130969210, 2130969293, 2130969649, 2130969650, 2130969689, 2130969690, 2130969691, 2130969808,
            2130969817, 2130970021, 2130970036};
    /**
     * The run from 2130968936 to 2130968946 skips 2130968941. Entry i equals 2130968936 + i only
     * for positions 0 to 4; positions 5 to 9 are one higher.
     */
    public static int[] styleableS5 = {2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968942, 2130968943,
            2130968944, 2130968945, 2130968946};
    public static int[] styleableLowerD6 = {2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
            2130969708, 2130969716, 2130969800, 2130969801};
    public static int[] styleableLowerN6 = {16843039, 16843040, 16843840, 2130968671, 2130968699, 2130968935, 2130969708, 2130969716};
    public static int[] styleableLowerT6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969175, 2130969176, 2130969285,
            2130969286, 2130969488, 2130969934, 2130969935, 2130969936, 2130969941, 2130969942, 2130969943, 2130969947,
            2130969948, 2130969949, 2130969950, 2130969951, 2130969955, 2130969956, 2130969957, 2130969992, 2130969993,
            2130969994, 2130969999, 2130970000, 2130970001};
    public static int[] styleableLowerU6 = {2130969755, 2130969756, 2130969757};
    public static int[] styleableLowerV6 = {16843039, 2130968613, 2130968639, 2130968668, 2130968671, 2130968672, 2130969033,
            2130969469, 2130969708, 2130969716};
    public static int[] styleableG6 = {16842930, 16843126, 16843131, 16843362, 2130969624};
    public static int[] styleableH6 = {16842960, 2130968914};
    /**
     * This array has the same contents as styleableLowerH, but it is a separate object. Comparing
     * the two references with == gives false, while java.util.Arrays.equals on them gives true.
     */
    public static int[] styleableI6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] styleableJ6 = {16843161};
    public static int[] styleableK6 = {2130968980};
    public static int[] styleableL6 = {16843044, 16843045, 16843074, 2130969730, 2130969767, 2130969824, 2130969825, 2130969829,
            2130969944, 2130969945, 2130969946, 2130969991, 2130970003, 2130970004};
    /**
     * Its only value, 2130970022, is also the last entry of styleableT4 and of styleableG4
     * (position 10).
     */
    public static int[] styleableM6 = {2130970022};
    public static int[] styleableN6 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven entries. Values rise by one from 2130969832 to 2130969853 at positions 0 to 21,
     * then skip 2130969854 and 2130969857, so the last five positions cannot be computed by
     * offset.
     */
    public static int[] styleableR6 = {2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838,
            2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847,
            2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969855, 2130969856, 2130969858,
            2130969859, 2130969860};
    public static int[] styleableLowerT7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969139, 2130969151, 2130969866, 2130969921};
    public static int[] styleableH7 = {2130969916};
    /**
     * The eleven consecutive values 2130968721 to 2130968731 fill positions 7 to 17, after the
     * seven values below 17 million at positions 0 to 6.
     */
    public static int[] styleableJ7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721,
            2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
            2130968731, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968956, 2130968957,
            2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969064, 2130969065, 2130969069, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969191, 2130969192, 2130969193, 2130969194, 2130969584, 2130969585,
            2130969586, 2130969587, 2130969588, 2130969609, 2130969610, 2130969611, 2130969638, 2130969639, 2130969640,
            2130969708, 2130969716, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
            2130969814, 2130969815, 2130969816};
    public static int[] styleableLowerE9 = {16842804, 2130969050, 2130969051};
    /**
     * 2130968917 through 2130968922 occupy positions 5 to 10 here but positions 3 to 8 in
     * styleableLowerA.
     */
    public static int[] styleableLowerI9 = {16842927, 16843072, 2130968740, 2130968833, 2130968834, 2130968917, 2130968918,
            2130968919, 2130968920, 2130968921, 2130968922, 2130969388, 2130969390, 2130969470, 2130969479, 2130969544,
            2130969545, 2130969624, 2130969809, 2130969811, 2130969812, 2130969962, 2130969966, 2130969967, 2130969968,
            2130969969, 2130969970, 2130969971, 2130969973, 2130969974};
    public static int[] styleableLowerJ9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671,
            2130969726};
    /**
     * Twelve entries. 16843552 is position 0 here but position 1 in styleableLowerD3, which places
     * 16843551 before it.
     */
    public static int[] styleableLowerK9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970005};
    public static int[] styleableLowerL9 = {16842960, 2130968659, 2130968910, 2130968911, 2130969027, 2130969295, 2130969533,
            2130969589, 2130969775, 2130970006, 2130970008};
    /**
     * 2130968914 is position 0 here and position 1 in styleableH6, after 16842960.
     */
    public static int[] styleableLowerM9 = {2130968914, 2130969663, 2130969664, 2130969665, 2130969666};
    public static int[] styleableLowerN9 = {16842752, 16842970, 2130969572, 2130969575, 2130969932};
    public static int[] styleableLowerO9 = {16842964, 2130968671, 2130968672};
    /**
     * A one-element array. Its value 16842948 is also position 0 of styleableA2, styleableB2,
     * styleableD2, styleableLowerI3 and styleableL5, and position 1 of styleableLowerJ3.
     */
    public static int[] styleableLowerP9 = {16842948};
    /**
     * Three entries, positions 0 to 2. 16842960 also opens styleableLowerI, styleableH6 and
     * styleableLowerL9, and it is position 1 of styleableX2.
     */
    public static int[] styleableLowerQ9 = {16842960, 16842994, 16842995};
}
