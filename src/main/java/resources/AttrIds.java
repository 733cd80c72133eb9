/*
 * Keeps public static, non-final integers and id arrays in one abstract holder, so any code can
 * reassign them at run time.
 */
package resources;

/**
 * Styleable attribute arrays and the indices into them.
 */
public abstract class AttrIds {
    /**
     * Several fields share values (defaultIndex, levelTwo, modeTwo and styleTwo are all 2), so a
     * value alone cannot tell which name it came from.
     */
    public static int defaultIndex = 2;
    public static int unsetValue = 0;
    public static int levelOne = 1;
    public static int levelTwo = 2;
    public static int levelThree = 3;
    public static int levelFour = 4;
    public static int levelFive = 5;
    public static int levelSix = 6;
    public static int levelSeven = 7;
    public static int levelEight = 8;
    public static int levelNine = 9;
    public static int levelTen = 10;
    public static int modeZero = 0;
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int styleOne = 1;
    public static int styleTwo = 2;
    public static int styleThree = 3;
    public static int badgeIndex = 0;
    public static int phaseZero = 0;
    public static int phaseOne = 1;

    /**
     * Eleven entries, so the valid indices are 0 to 10, and the level fields 1 to 10 all fall in
     * that range. Entries in every array here are in ascending order.
     */
    public static int[] layoutAttrs = new int[] {
            16842960,
            2130968988,
            2130969053,
            2130969066,
            2130969292,
            2130969617,
            2130969618,
            2130969619,
            2130969620,
            2130969621,
            2130969671
    };

    public static int[] groupAttrs = new int[] {
            16842755,
            16843245,
            2130968644,
            2130969555
    };

    public static int[] itemAttrs = new int[] {
            16844014,
            2130968578,
            2130969483,
            2130970019
    };

    /**
     * Single entry, so badgeIndex 0 is its only valid index.
     */
    public static int[] badgeAttrs = new int[] {
            2130969776
    };

    public static int[] frameAttrs = new int[] {
            16842753,
            16842960,
            2130969677
    };
}
