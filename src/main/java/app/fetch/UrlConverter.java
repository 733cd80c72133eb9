/*
 * Converts an OkHttp HttpUrl to its string form. The CallContext argument is accepted but not
 * read.
 */
package app.fetch;

import app.lifecycle3.CallContext;

import okhttp3.HttpUrl;

public final class UrlConverter implements Converter {
   @Override
   public Object convert(Object value, CallContext context) {
      return urlToString((HttpUrl)value, context);
   }

   public String urlToString(HttpUrl value, CallContext context) {
      return value.toString();
   }
}
