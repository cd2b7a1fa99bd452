package app.core;

/** Stand-in for Compose's PopupLayout: its position provider and the position it last computed. */
public final class PopupLayout {
    public PositionProvider positionProvider;
    public long position;

    public void setPositionProvider(PositionProvider provider) {
        this.positionProvider = provider;
    }

    public void updatePosition() {
        if (this.positionProvider != null) {
            this.position = this.positionProvider.positionFor(this);
        }
    }
}
