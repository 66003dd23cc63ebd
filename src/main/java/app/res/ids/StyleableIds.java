/*
 * Holds public int arrays and, for some of them, int constants naming positions within them. Every
 * array lists its values in ascending numeric order, and the number after "attrs" in each array
 * name equals its length. An index constant only means something against its own array:
 * attrs9At010100afIndex3 is 3 and picks 2130969298 from attrs9At010100af. The index constants are
 * compile-time constants copied into callers, while the arrays are read at run time. Adding,
 * removing or reordering entries in an array therefore changes which entry each of its index
 * constants selects.
 */
package app.res.ids;

// Attribute id arrays; index constants follow the array whose entries they address.
public final class StyleableIds {
    /**
     * This array and the six declared right after it have no index constants, so no position in
     * them is named in this class.
     */
    public static final int[] attrs5At010101a5 = new int[]{16843173, 16843551, 16844359, 2130968643, 2130969545};

    public static final int[] attrs2At7f0403c8 = new int[]{2130969544, 2130970226};

    public static final int[] attrs7At010100b3 = new int[]{16842931, 2130969561, 2130969562, 2130969563, 2130969612,
            2130969622, 2130969623};

    public static final int[] attrs7At7f0402d8 = new int[]{2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310};

    public static final int[] attrs10At01010532 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
            2130969302, 2130969312, 2130969313, 2130969314, 2130970441};

    public static final int[] attrs12At0101019d = new int[]{16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Starts with the same value, 16843173, as attrs5At010101a5. The two are separate array
     * objects, so changing an entry in one leaves the other as it is.
     */
    public static final int[] attrs2At010101a5 = new int[]{16843173, 16844052};

    /**
     * 51 consecutive values, 2130969331 through 2130969381, each one more than the last.
     */
    public static final int[] attrs51At7f0402f3 = new int[]{2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358,
            2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381};
    /**
     * The only named position in the 51-entry array above: attrs51At7f0402f3[45] is 2130969376.
     */
    public static final int attrs51At7f0402f3Index45 = 45;

    public static final int[] attrs9At7f040539 = new int[]{2130969913, 2130969914, 2130969915, 2130969916,
            2130969917, 2130969918, 2130969919, 2130969920, 2130969921};

    /**
     * Contains all three AttrIds values: attr7f0400ca (2130968778) at position 11, attr7f0405cd
     * (2130970061) at 60 and attr7f0405e4 (2130970084) at 65. No index constant names any of those
     * positions.
     */
    public static final int[] attrs67At7f040095 = new int[]{2130968725, 2130968768, 2130968769, 2130968770,
            2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
            2130969108, 2130969109, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969129,
            2130969130, 2130969131, 2130969132, 2130969215, 2130969387, 2130969388, 2130969476, 2130969477,
            2130969478, 2130969479, 2130969480, 2130969481, 2130969539, 2130969927, 2130969928, 2130969929,
            2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973,
            2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981,
            2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130970059, 2130970060,
            2130970061, 2130970063, 2130970064, 2130970065, 2130970066, 2130970084, 2130970089};

    public static final int[] attrs7At7f040053 = new int[]{2130968659, 2130968660, 2130968662, 2130969152,
            2130969153, 2130969154, 2130969631};
    /**
     * Constants 0 through 6 give one name to every position of the seven-entry array above.
     */
    public static final int attrs7At7f040053Index0 = 0;
    public static final int attrs7At7f040053Index1 = 1;
    public static final int attrs7At7f040053Index2 = 2;
    public static final int attrs7At7f040053Index3 = 3;
    public static final int attrs7At7f040053Index4 = 4;
    public static final int attrs7At7f040053Index5 = 5;
    public static final int attrs7At7f040053Index6 = 6;

    /**
     * Neither this array nor the two that follow has index constants.
     */
    public static final int[] attrs12At010100c4 = new int[]{16842948, 16842987, 16842993, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969560, 2130970051, 2130970192, 2130970207};

    public static final int[] attrs8At7f040027 = new int[]{2130968615, 2130968804, 2130968808, 2130968812,
            2130969241, 2130969496, 2130970096, 2130970097};

    /**
     * Single-entry array, so 0 is its only valid index.
     */
    public static final int[] attrs1At7f04041d = new int[]{2130969629};

    public static final int[] attrs9At010100af = new int[]{16842927, 16843028, 16843029, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969408, 2130970465};
    /**
     * Nine constants for a nine-entry array, one for each position from 0 to 8.
     */
    public static final int attrs9At010100afIndex0 = 0;
    public static final int attrs9At010100afIndex1 = 1;
    public static final int attrs9At010100afIndex2 = 2;
    public static final int attrs9At010100afIndex3 = 3;
    public static final int attrs9At010100afIndex4 = 4;
    public static final int attrs9At010100afIndex5 = 5;
    public static final int attrs9At010100afIndex6 = 6;
    public static final int attrs9At010100afIndex7 = 7;
    public static final int attrs9At010100afIndex8 = 8;

    public static final int[] attrs3At0101033f = new int[]{16843583, 16843584, 2130969103};
    /**
     * attrs3At0101033fIndex2 selects 2130969103, the last and largest entry.
     */
    public static final int attrs3At0101033fIndex0 = 0;
    public static final int attrs3At0101033fIndex1 = 1;
    public static final int attrs3At0101033fIndex2 = 2;

    public static final int[] attrs2At7f04052f = new int[]{2130969903, 2130970062};
    public static final int attrs2At7f04052fIndex0 = 0;
    public static final int attrs2At7f04052fIndex1 = 1;

    /**
     * attrs2At7f040397 and the 16-entry array below it have no index constants.
     */
    public static final int[] attrs2At7f040397 = new int[]{2130969495, 2130969632};

    public static final int[] attrs16At7f040169 = new int[]{2130968937, 2130969259, 2130969401, 2130969951,
            2130969958, 2130969965, 2130970042, 2130970043, 2130970052, 2130970166, 2130970181, 2130970182,
            2130970371, 2130970372, 2130970373, 2130970374};

    public static final int[] attrs5At7f040456 = new int[]{2130969686, 2130970045, 2130970047, 2130970048,
            2130970049};
    /**
     * attrs5At7f040456Index0 selects 2130969686, which sits below the four entries 2130970045 to
     * 2130970049.
     */
    public static final int attrs5At7f040456Index0 = 0;
    public static final int attrs5At7f040456Index1 = 1;
    public static final int attrs5At7f040456Index2 = 2;
    public static final int attrs5At7f040456Index3 = 3;
    public static final int attrs5At7f040456Index4 = 4;

    public static final int[] attrs4At7f0405e0 = new int[]{2130970080, 2130970081, 2130970082, 2130970083};
    public static final int attrs4At7f0405e0Index0 = 0;
    public static final int attrs4At7f0405e0Index1 = 1;
    public static final int attrs4At7f0405e0Index2 = 2;
    public static final int attrs4At7f0405e0Index3 = 3;

    public static final int[] attrs4At01010141 = new int[]{16843073, 16843160, 16843746, 2130969633};
    /**
     * attrs4At01010141Index3 selects 2130969633; positions 0 to 2 hold the three smaller values.
     */
    public static final int attrs4At01010141Index0 = 0;
    public static final int attrs4At01010141Index1 = 1;
    public static final int attrs4At01010141Index2 = 2;
    public static final int attrs4At01010141Index3 = 3;

    public static final int[] attrs2At7f04029d = new int[]{2130969501, 2130970456};

    public static final int[] attrs2At7f0401b4 = new int[]{2130969012, 2130969902};
    /**
     * Both positions of the two-entry array are named: Index0 selects 2130969012 and Index1
     * selects 2130969902.
     */
    public static final int attrs2At7f0401b4Index0 = 0;
    public static final int attrs2At7f0401b4Index1 = 1;
}
