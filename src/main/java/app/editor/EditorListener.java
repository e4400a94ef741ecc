package app.editor;

/**
 * Marker interface of the photo editor screen (EditActivity); it declares no members.
 */
public interface EditorListener {
}
