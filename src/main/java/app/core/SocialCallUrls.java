/*
 * Builds and matches social-call URLs under baseUrl. buildSessionUrl validates the session id and
 * returns baseUrl + /social-call.html# + id. Both matchers compare against that URL, except that
 * in matchesSession a non-app path must instead be a static asset under baseUrl.
 */
package app.core;

public abstract class SocialCallUrls {
   public static final String baseUrl = AccountKey.BASE.toString();
   /**
    * E.g. /static/social-call-session.js?v=12 and /static/social-call.css match once baseUrl is
    * removed from the path.
    */
   public static final BlockedPattern staticAssetPattern = new BlockedPattern("/static/social-call(?:-session)?\\.(?:css|js)(?:\\?v=[0-9]+)?");
   public static boolean matchesSession(String path, String sessionId, boolean appTarget) {
      sessionId.getClass();
      if (appTarget) {
         // The session URL is accepted with or without its # fragment.
         if (!path.equals(buildSessionUrl(sessionId))
                 && !path.equals(EncodingUtil.substringBeforeChar(buildSessionUrl(sessionId), '#')))
            return false;
      } else {
         if (!StringChecks.startsWith(path, baseUrl, false))
            return false;
         if (!staticAssetPattern.matches(EncodingUtil.removePrefix(baseUrl, path)))
            return false;
      }
      return true;
   }

   // matchesSession under the name the call page's WebView client uses.
   public static boolean isAllowed(String url, String sessionId, boolean appTarget) {
      return matchesSession(url, sessionId, appTarget);
   }

   public static boolean matchesSessionPath(String domain, String path, String sessionId, boolean appTarget) {
      sessionId.getClass();
      return appTarget &&
              EncodingUtil.substringBefore(domain, "/")
                      .equals(baseUrl) &&
              Equality.areEqual(path, buildSessionUrl(sessionId));
   }

   public static String buildSessionUrl(String sessionId) {
      sessionId.getClass();
      boolean valid = JsonArrayCollection.sessionIdValidator.isValid(sessionId);
      if (valid) return baseUrl + "/social-call.html#" + sessionId;
      Require.fail("Failed requirement.");
      return null;
   }
}
