/*
 * Holds five constant arrays of resource attribute ids, grouped by letter; the code here only
 * declares them and reads or changes none of them.
 */
package app.attrs;

public final class StyleableAttrIds {
    /**
     * Each array is fixed when the class loads, and groups A and E both begin with the same id.
     */
    public static final int[]
            attrIdsGroupA = new int[]
            {0x010101a5, 0x0101031f, 0x7f04002d},
            attrIdsGroupB = new int[]
            {0x7f04012e, 0x7f04012f, 0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134},
            attrIdsGroupC = new int[]
            {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04012c, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f0402af},
            attrIdsGroupD = new int[]
            {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513},
            attrIdsGroupE = new int[]
            {0x010101a5, 0x01010514};
}
