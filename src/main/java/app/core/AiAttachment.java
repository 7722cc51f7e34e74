/*
 * Value object describing a chat attachment, with field-by-field equals, hashCode and toString,
 * plus an audio check that needs both a matching MIME type and an inline audio data URL.
 */
package app.core;

public final class AiAttachment {

   public final String dataUrl;
   public final String id;
   public final int byteSize;
   public final String mimeType;
   public final String name;
   public final String textExcerpt;


   public AiAttachment(String id, String name, String mimeType, String dataUrl, String textExcerpt, int byteSize, int defaults) {
      // Bits in defaults clear optional fields: 8 drops dataUrl and 16 drops textExcerpt, so
      // defaults 24 leaves both null whatever was passed.
      dataUrl = (defaults & 8) != 0?null:dataUrl;
      textExcerpt = (defaults & 16) != 0?null:textExcerpt;
      this.id = id;
      this.name = name;
      this.mimeType = mimeType;
      this.dataUrl = dataUrl;
      this.textExcerpt = textExcerpt;
      this.byteSize = byteSize;
   }

   /**
    * True only when mimeType begins with audio/ and a non-null dataUrl begins with data:audio/; an
    * audio attachment without inline data is not counted as audio here.
    */
   public final boolean isAudio() {
      boolean audioType = StringUtils.startsWith(this.mimeType, "audio/", true);
      boolean result = false;
      if(audioType) {
         String url = this.dataUrl;
         if(url != null && StringUtils.startsWith(url, "data:audio/", true)) {
            result = true;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AiAttachment)) {
         return false;
      } else {
         AiAttachment attachment = (AiAttachment)other;
         // id, name and mimeType are compared with equals directly, so they must be non-null; the
         // two optional strings use a null-tolerant comparison.
         if(!this.id.equals(attachment.id)) {
            return false;
         } else if(!this.name.equals(attachment.name)) {
            return false;
         } else if(!this.mimeType.equals(attachment.mimeType)) {
            return false;
         } else if(!Equality.areEqual(this.dataUrl, attachment.dataUrl)) {
            return false;
         } else if(!Equality.areEqual(this.textExcerpt, attachment.textExcerpt)) {
            return false;
         } else {
            boolean same;
            if(this.byteSize == attachment.byteSize) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same fields that equals compares, in the same order and with multiplier 31, so
      // equal attachments hash alike; a null optional string contributes 0.
      int hash = HashUtils.combine(HashUtils.combine(this.id.hashCode() * 31, this.name, 31), this.mimeType, 31);
      String url = this.dataUrl;
      int excerptHash = 0;
      int urlHash;
      if(url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      hash = (hash + urlHash) * 31;
      String excerpt = this.textExcerpt;
      if(excerpt != null) {
         excerptHash = excerpt.hashCode();
      }

      return Integer.hashCode(this.byteSize) + ((hash + excerptHash) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = ComposerUtil.startBuilder("AIAttachment(id=", this.id, ", name=", this.name, ", mimeType=");
      ComposerUtil.appendPairs(builder, this.mimeType, ", dataUrl=", this.dataUrl, ", textExcerpt=");
      builder.append(this.textExcerpt);
      builder.append(", byteSize=");
      builder.append(this.byteSize);
      builder.append(")");
      return builder.toString();
   }
}
