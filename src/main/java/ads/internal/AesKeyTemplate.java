/*
 * Manages two AES key types chosen by variant: variant 0 handles AesEaxKey keys with an
 * EaxPrimitive entry, and variant 1 handles AesSivKey keys with a SivPrimitive entry. The variant
 * picks the key class and format entry passed to the base class. Each override switches on it to
 * parse, validate, build factories and report the type URL. newKeyData is a static helper that
 * assembles EAX key data through builders.
 */
package ads.internal;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesKeyTemplate extends KeyManagerBase {
   public final int variant;

   public AesKeyTemplate(int variant) {
      // Variant 1 passes the SIV key class and primitive entry to the base; any other value passes
      // the EAX ones.
      super(variant != 1 ? AesEaxKey.class : AesSivKey.class, variant != 1 ? new KeyFormatSpec[]{new KeyFormatEntry(EaxPrimitive.class, 0)} : new KeyFormatSpec[]{new KeyFormatEntry(SivPrimitive.class, 1)});
      this.variant = variant;
   }

   /**
    * Each builder is made mutable and unmarked before its message is written, including a second
    * check on the key builder before setParams. The params are built first and set on the key
    * data, which the returned handle pairs with outputPrefix.
    */
   public static KeyHandle<AesEaxKeyData> newKeyData(int keySize, int ivSize, int outputPrefix) {
      CollectionBuilder keyBuilder = AesEaxKeyData.newBuilder();
      if (keyBuilder.dirty) {
         keyBuilder.makeMutable();
         keyBuilder.dirty = false;
      }

      AesEaxKeyData.setVersion((AesEaxKeyData)keyBuilder.message, keySize);
      CollectionBuilder paramsBuilder = EaxParams.newBuilder();
      if (paramsBuilder.dirty) {
         paramsBuilder.makeMutable();
         paramsBuilder.dirty = false;
      }

      EaxParams.setIvSize((EaxParams)paramsBuilder.message, ivSize);
      EaxParams params = (EaxParams)paramsBuilder.build();
      if (keyBuilder.dirty) {
         keyBuilder.makeMutable();
         keyBuilder.dirty = false;
      }

      AesEaxKeyData.setParams((AesEaxKeyData)keyBuilder.message, params);
      AesEaxKeyData keyData = (AesEaxKeyData)keyBuilder.build();
      return new KeyHandle<>(keyData, outputPrefix);
   }

   @Override
   public final KeyMessage parseKey(SerializedKey serializedKey) {
      switch(this.variant) {
         case 0:
            return AesEaxKey.parseFrom(serializedKey, RequestOptions.getDefaultOptions());
         default:
            return AesSivKey.parseFrom(serializedKey, RequestOptions.getDefaultOptions());
      }
   }

   /**
    * EAX keys must pass the version and key size validators and carry a 12 or 16 byte IV, so 12
    * passes and 8 throws. SIV keys must be exactly 64 bytes: a 32 byte key throws
    * InvalidKeyException with "invalid key size: 32. Valid keys must have 64 bytes."
    */
   @Override
   public final void validateKey(KeyMessage key) throws GeneralSecurityException {
      int keySize;
      switch(this.variant) {
         case 0:
            AesEaxKey eaxKey = (AesEaxKey)key;
            Validators.validateVersion(eaxKey.getVersion(), 0);
            Validators.validateKeySize(eaxKey.getKeyValue().size());
            if (eaxKey.getParams().getIvSize() != 12 && eaxKey.getParams().getIvSize() != 16) {
               throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
            }
            break;
         default:
            AesSivKey sivKey = (AesSivKey)key;
            Validators.validateVersion(sivKey.getVersion(), 0);
            if (sivKey.getKeyValue().size() != 64) {
               keySize = sivKey.getKeyValue().size();
               // 61 is only the initial capacity; the builder grows if the message is longer.
               StringBuilder message = new StringBuilder(61);
               message.append("invalid key size: ");
               message.append(keySize);
               message.append(". Valid keys must have 64 bytes.");
               throw new InvalidKeyException(message.toString());
            }
      }

   }

   @Override
   public final com.google.android.gms.internal.ads.a_2 keyFactory() {
      switch(this.variant) {
         case 0:
            return new KeyFactoryAdapter(this, AesEaxKeyData.class);
         default:
            return new KeyFactoryAdapter(this, AesSivKeyData.class, null);
      }
   }

   @Override
   public final String getTypeUrl() {
      switch(this.variant) {
         case 0:
            return "type.googleapis.com/google.crypto.tink.AesEaxKey";
         default:
            return "type.googleapis.com/google.crypto.tink.AesSivKey";
      }
   }

   /**
    * Reported as 3 for both variants.
    */
   @Override
   public final int getVersion() {
      return 3;
   }
}
