/*
 * Key manager for SignatureKey messages. It parses a SignatureKeyFormat from bytes, checks its key
 * size and params, and creates a key holding those params, random key bytes of the format's size,
 * and the default version. createKey does no checking of its own, so the format should pass
 * validateKeyFormat first.
 */
package ads.internal;

public final class SignatureKeyManager extends com.google.android.gms.internal.ads.a_2 {

    public SignatureKeyManager(SignatureKeyType keyType, Class cls) {
        super(cls);
    }

    // Builds a new key with the format's parameters and freshly generated key bytes.
    public static final SignatureKey buildKey(SignatureKeyFormat format) {
        MessageBuilder builder = SignatureKey.newBuilder();
        SignatureParams params = format.getParams();
        // This copy-on-write guard comes before every setter, so no write lands in a message
        // already returned by build.
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        SignatureKey.setParams((SignatureKey) builder.instance, params);
        // Example: a format key size of 32 gives 32 random bytes, which are wrapped whole as the
        // key value.
        byte[] keyBytes = RandomBytes.generate(format.getKeySize());
        ByteSequence keyValue = ByteSequence.copyFrom(keyBytes, 0, keyBytes.length);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        SignatureKey.setKeyValue((SignatureKey) builder.instance, keyValue);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        SignatureKey.setDefaultVersion((SignatureKey) builder.instance);
        return (SignatureKey) builder.build();
    }

    @Override
    public final void validateKeyFormat(ProtoMessage message) {
        SignatureKeyFormat format = (SignatureKeyFormat) message;
        // The key size is checked before the params, so a bad size is reported even when the
        // params are also invalid.
        KeySizeValidator.validate(format.getKeySize());
        SignatureKeyType.validateParams(format.getParams());
    }

    @Override
    public final ProtoMessage parseKeyFormat(ByteSequence bytes) {
        return SignatureKeyFormat.parseFrom(bytes, ParseRegistry.empty());
    }

    @Override
    public final Object createKey(ProtoMessage message) {
        return buildKey((SignatureKeyFormat) message);
    }
}
