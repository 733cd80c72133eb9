/*
 * Holds observable title, message and visibility for an empty-state view; each setter stores its
 * value and then notifies bound views with that property's id, so binding expressions read the
 * getter again.
 */
package app.belvavio.inject;

import android.view.View;
import androidx.databinding.BaseObservable;

public class EmptyStateViewState extends BaseObservable {
    public String title;
    public String message;
    public int emptyVisibility;

    public EmptyStateViewState() {
        // Starts hidden, so a bound empty view shows nothing until show is called.
        emptyVisibility =View.GONE;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void clear() {
        // Hides the view first and then blanks its texts, so the empty strings are set while
        // nothing is visible.
        setEmptyStateVisibility(View.GONE);
        setMessage("");
        setTitle("");
    }

    public void show(String title, String message) {
        setTitle(title);
        setMessage(message);
        setEmptyStateVisibility(View.VISIBLE);
    }

    public int getEmptyStateVisibility() {
        return emptyVisibility;
    }

    public void setMessage(String value) {
        this.message = value;
        notifyPropertyChanged(66);
    }

    public void setTitle(String value) {
        this.title = value;
        notifyPropertyChanged(69);
    }

    public void setEmptyStateVisibility(int value) {
        this.emptyVisibility = value;
        notifyPropertyChanged(70);
    }
}
