/*
 * What an approval sheet knows of its decision besides the decision itself: the row's tuple
 * (settings: its kind, the desktop's entry for the decision and the detail text, as ApprovalSheet
 * reads them) and the submission of the answer given to it, null before one is sent.
 */
package app.core;

public final class FolderModel {
    public final StateHolder2 settings;
    public final Boundary boundary;

    public FolderModel(StateHolder2 settings, Boundary boundary) {
        this.settings = settings;
        this.boundary = boundary;
    }
}
