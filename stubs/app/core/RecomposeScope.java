package app.core;

// Stand-in for Compose's ScopeUpdateScope/RecomposeScopeImpl (renamed): the restart block a restartable
// composable leaves behind, invoked as block(composer, changed) to run that composable again.
public class RecomposeScope {
    public Function2Type block;

    public void updateScope(Function2Type block) {
        this.block = block;
    }
}
