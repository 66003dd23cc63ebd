/*
 * Holds int constants that are set once in the static initializer: twenty-two index values and
 * five int arrays of ids.
 */
package app.res.styles;

public final class StyleableAttrs {
    /**
     * Index values repeat, for example 0 for indexB, indexN, indexW and indexY, so each one means
     * something only against a particular array.
     */
    public static final int indexA;
    public static final int indexB;
    public static final int indexC;
    public static final int indexD;
    public static final int indexE;
    public static final int indexF;
    public static final int indexG;
    public static final int indexH;
    public static final int indexI;
    public static final int indexJ;
    public static final int indexK;
    public static final int indexL;
    public static final int indexN;
    public static final int indexO;
    public static final int indexP;
    public static final int indexQ;
    public static final int indexS;
    public static final int indexT;
    public static final int indexU;
    public static final int indexW;
    public static final int indexY;
    public static final int indexZ;
    public static final int[] attrsFirst;
    public static final int[] attrsSecond;
    public static final int[] attrsThird;
    public static final int[] attrsFourth;
    public static final int[] attrsFifth;

    static {
        indexA = 2;
        indexB = 0;
        indexC = 1;
        indexD = 2;
        indexE = 3;
        indexF = 4;
        indexG = 5;
        indexH = 6;
        indexI = 7;
        indexJ = 8;
        indexK = 9;
        indexL = 10;
        indexN = 0;
        indexO = 1;
        indexP = 2;
        indexQ = 3;
        indexS = 1;
        indexT = 2;
        indexU = 3;
        indexW = 0;
        indexY = 0;
        indexZ = 1;
        // The arrays have 11, 4, 4, 1 and 3 entries, and an index used with one must be below its
        // length, so indexL (10) and indexK (9) fit only attrsFirst.
        attrsFirst = new int[]{ 16842960, 2130969128, 2130969205, 2130969219, 2130969556, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130970050 };
        attrsSecond = new int[]{ 16842755, 16843245, 2130968658, 2130969900 };
        attrsThird = new int[]{ 16844014, 2130968578, 2130969813, 2130970454 };
        attrsFourth = new int[]{ 2130970209 };
        attrsFifth = new int[]{ 16842753, 16842960, 2130970058 };
    }
}
