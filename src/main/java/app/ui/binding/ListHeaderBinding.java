/*
 * Plain view binding for a list header layout. bind looks up a RecyclerView, a title text and a
 * divider inside a LinearLayout root, and throws a NullPointerException naming the first one it
 * cannot find. inflate creates the layout and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class ListHeaderBinding implements ViewBinding {
   public final LinearLayout headerLayout;
   public final RecyclerView itemsList;
   public final LinearLayout rootLayout;
   public final CustomFontText titleText;
   public final View titleView;


   /**
    * bind passes the same root view for both rootLayout and headerLayout.
    */
   public ListHeaderBinding(LinearLayout rootLayout, LinearLayout headerLayout, RecyclerView itemsList, CustomFontText titleText, View titleView) {
      this.rootLayout = rootLayout;
      this.headerLayout = headerLayout;
      this.itemsList = itemsList;
      this.titleText = titleText;
      this.titleView = titleView;
   }

   public static ListHeaderBinding bind(View rootView) {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout)rootView;
      // id always holds the last id looked up, so a failed lookup names that view. Example: the
      // list is found but the title is missing, so id is listHeaderTitle when the message is
      // built.
      int id = IdResources.listHeaderItems;
      RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if(list != null) {
         id = IdResources.listHeaderTitle;
         CustomFontText title = (CustomFontText)ViewBindings.findChildViewById(rootView, id);
         if(title != null) {
            id = IdResources.listHeaderDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if(divider != null) {
               return new ListHeaderBinding(layout, layout, list, title, divider);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates unattached so that bind receives the layout's own root. When
      // attachToParent is true, the view is then added to parent, which must not be null in that
      // case.
      View view = inflater.inflate(LayoutIds.listHeader, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootLayout;
   }
}
