package app.core;

/**
 * 遍历节点时每一步的处理结果。
 */
public enum TraversalAction {

    /**
     * 继续遍历
     */
    ContinueTraversal,

    /**
     * 跳过当前节点的子项，继续遍历其余节点
     */
    SkipSubtreeAndContinueTraversal,

    /**
     * 结束遍历
     */
    CancelTraversal;

}
