package app.sort;

import graph.layer.NodeLayer;
import graph.model.BinaryTreeNode;
import graph.model.LayerNode;
import graph.model.NodeBase;
import graph.source.RestDataNode;
import java.util.Set;

class BinaryTree {
    private Set nodes;
    static final String TARGET_GROUP_NODE_LAYER = "TargetGroupNodeLayer";
    
    /**
     * コンストラクタ
     * @param dataNode データノード
     * @param left 左エントリ
     * @param root ルートノード
     * @param right 右エントリ
     * @param firstLink 一つ目のリンク
     * @param secondLink 二つ目のリンク
     * @param firstLayerNode 一つ目のレイヤーノード
     * @param secondLayerNode 二つ目のレイヤーノード
     */
    public BinaryTree(RestDataNode dataNode, BinaryTreeNode left, NodeBase root, BinaryTreeNode right,
            NodeLink firstLink, NodeLink secondLink, LayerNode firstLayerNode, LayerNode secondLayerNode) {
        // Each argument is stored as passed, with no null checks or copies, but dataNode must not
        // be null because the layer check below calls it.
        this.root = root;
        this.dataNode = dataNode;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.left = left;
        this.right = right;
        this.firstLayerNode = firstLayerNode;
        this.secondLayerNode = secondLayerNode;
        // レイヤー名に対応するノードがある場合のみレイヤーを構築する
        if (dataNode.nodes(NodeLayers.LAYER_NAME)
                != null) {
            // The group and layer are only assigned when the data node has nodes under the layer
            // name, so code reading them must allow for them being unset.
            nodeGroup = dataNode.nodeGroup();
            nodeLayer = new NodeLayer(nodeGroup,
                    dataNode,
                    NodeLayers.LAYER_NAME);
        }
    }
}
