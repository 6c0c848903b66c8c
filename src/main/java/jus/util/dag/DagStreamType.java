package jus.util.dag;

/** how the stream is filled
 */
public enum DagStreamType {
    /** Self first, then children, goes full depth
     * */
    PREFIX,
    /**  Depth walk with children before their node
     * */
    POSTFIX,
    /**  Broad path
     * */
    LEVEL,
    /**  Leaves only
     * */
    LEAF
};
