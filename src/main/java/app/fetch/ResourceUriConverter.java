/*
 * Turns a numeric Android resource id into an android.resource URI, or null when the id does not
 * resolve. convert unboxes the incoming value and calls toUri, which first checks the id with
 * hasResource.
 */
package app.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.lifecycle3.CallContext;

public final class ResourceUriConverter implements Converter {
   @Override
   public Object convert(Object value, CallContext context) {
      // The value must be a Number; any other type fails this cast.
      int resId = ((Number)value).intValue();
      return this.toUri(resId, context);
   }

   public final boolean hasResource(int resId, Context context) {
      boolean result;
      try {
         Resources resources = context.getResources();
         // An entry name exists only for a real resource id.
         if (resources.getResourceEntryName(resId) != null) {
            result = true;
            return result;
         }
      } catch (Resources.NotFoundException ignored) {
         // An unknown id is reported as a missing resource.
      }

      result = false;
      return result;
   }

   public Uri toUri(int value, CallContext context) {
      if (this.hasResource(value, context.getContext())) {
         StringBuilder builder = (new StringBuilder()).append("android.resource://").append(context.getContext().getPackageName()).append("/");
         String id = String.valueOf(value);
         return Uri.parse(builder.append(id).toString());
      } else {
         return null;
      }
   }
}
