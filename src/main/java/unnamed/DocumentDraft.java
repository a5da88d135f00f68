package unnamed;

/**
 * A file the user picked or photographed, before it becomes a Dokument: its title and local path.
 */
public final class DocumentDraft {
    public final String title;
    public final String filePath;

    /**
     * Both values are kept as given; neither is checked for null.
     */
    public DocumentDraft(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }
}
