package callbacks;

/**
 * Told which author was picked from the authors sheet: the shown name, the author's id, picture
 * address and description.
 */
public interface AuthorSelectionCallback {
    void onAuthorSelected(String authorName, String authorId, String imageUrl, String description);
}
