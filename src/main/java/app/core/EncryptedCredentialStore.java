/*
 * Keeps the app's credentials as JSON objects, each encrypted with AES-GCM under one Android
 * Keystore key and stored in its own file whose name is a SHA-256 hash of the record's logical
 * name. Account records, the gateway record, its token records and the per-node token map all go
 * through readJson/saveJson, which rest on readEncrypted/writeEncrypted. These two build the file
 * with atomicFileFor, get or create the key with getSecretKey, and bind each ciphertext to its
 * logical name as associated data. Public operations lock on this instance, so reads and writes
 * never overlap within one store object. Writes are read back and checked, and the parent
 * directory is fsynced after each write or delete.
 */
package app.core;

import kotlinx.serialization.json.JsonObjectBuilder;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URI;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.Result.Failure;

public final class EncryptedCredentialStore {
    /**
     * Marker object {"signedOut": true}: loadAccount treats a stored record that matches it as no
     * account at all.
     */
    public static final kotlinx.serialization.json.JsonObject DEFAULT_SIGNED_OUT_STATE;

    /**
     * Logical name of the gateway record, whose "url" field clearGateway uses to find the matching
     * token record.
     */
    private static final String GATEWAY = "gateway";
    /**
     * Logical name of one JSON object that maps nodeKey(accountID, endpoint) to that pair's node
     * token entry.
     */
    private static final String GATEWAY_NODES = "gateway-nodes";

    /**
     * Every file is encrypted under the key with this alias, so changing the alias leaves all
     * existing files impossible to decrypt.
     */
    public final String keyAlias;
    public final File credentialsDir;
    public final FileLock2 lock;
    /**
     * Holds only names that start with "collab.id."; the constructor does not create it,
     * atomicFileFor creates it on first use.
     */
    public final File identitiesDir;
    public final AccountStore accountStore;
    public final PrefixedStore teamStateStore;

    public final TeamStateStore chatSeqStore;

    static {
        Map map = new LinkedHashMap<>();
        kotlinx.serialization.json.JsonPrimitive signedOut = JsonElements.booleanPrimitive(Boolean.TRUE);
        map.put("signedOut", signedOut);
        DEFAULT_SIGNED_OUT_STATE = new kotlinx.serialization.json.JsonObject(map);
    }

    public EncryptedCredentialStore(Context context) {
        // Its finishWrite is what completes each AtomicFile write in writeEncrypted.
        lock = new FileLock2(2, (byte) 0);
        File dir = new File(context.getNoBackupFilesDir(), "gateway-credentials");
        // The result of mkdirs is ignored here; atomicFileFor checks the directory again before
        // every access.
        dir.mkdirs();
        credentialsDir = dir;
        identitiesDir = new File(context.getNoBackupFilesDir(), "collaboration-identities");
        keyAlias = "dev.torderel.gateway.aes.v1";
        accountStore = new AccountStore(this);
        teamStateStore = new PrefixedStore(this, "team-state.");
        // Both prefixed stores write through this instance, so their entries get the same
        // encryption and file naming.
        chatSeqStore = new TeamStateStore(new PrefixedStore(this, "collab.id.chat-seq."));
    }

    public final synchronized AccountCredential loadAccount(AccountKey key)
            throws CredentialException {
        kotlinx.serialization.json.JsonObject json;
        try {
            // An account's record is stored under "account:" followed by the key's storageId, the
            // same name saveAccount writes.
            json = readJson("account:".concat(key.storageId()));
            if (json == null) {
                return null;
            }
            return Equality.areEqual(json, DEFAULT_SIGNED_OUT_STATE)
                    ? null
                    : AccountCredentials.fromJson(json, key);
        } catch (Exception e) {
            // Any failure, including a missing key, a bad tag or bad JSON, surfaces as a
            // CredentialException and the cause is dropped.
            throw new CredentialException();
        }
    }

    public final synchronized void clearAll() throws CredentialException {
        try {
            // listFiles returns null when the directory is missing or cannot be listed, and that
            // is treated as an error, not as "nothing to clear". Only credentialsDir is emptied;
            // files in identitiesDir stay.
            File[] files = this.credentialsDir.listFiles();
            if (files == null) {
                throw new CredentialException();
            }
            for (File file : files) {
                if (!file.delete()) {
                    throw new CredentialException();
                }
            }
            // fsync on the directory makes the deletions durable before the method returns.
            fsyncFile(this.credentialsDir);
        } catch (Exception e) {
            throw new CredentialException();
        }
    }

    public final synchronized void removeGatewayNode(String accountID, GatewayEndpoint endpoint) {
        try {
            kotlinx.serialization.json.JsonObject nodes = readJson(GATEWAY_NODES);
            if (nodes != null) {
                Map<String, kotlinx.serialization.json.JsonElement> updated =
                        JsonObjectsKt.withoutKey(nodeKey(accountID, endpoint), nodes);
                // When the last node entry is removed, the file is deleted rather than left
                // holding an empty object.
                if (updated.isEmpty()) {
                    writeEncrypted(GATEWAY_NODES, null);
                } else {
                    saveJson(GATEWAY_NODES, new kotlinx.serialization.json.JsonObject(updated));
                }
            }
        } catch (Exception e) {
            throw sneakyThrow(new CredentialException());
        }
    }

    public final AtomicFile atomicFileFor(String aName)
            throws NoSuchAlgorithmException, CredentialException {
        // Hashing keeps logical names, which contain host names and ':' separators, out of the
        // file system; the same name always maps to the same file.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] bytes = aName.getBytes(TextCharsets.DEFAULT);
        byte[] hash = md.digest(bytes);
        String digestPart = ArrayUtil.joinToString(hash, "", new ByteTransform(18), 30);
        File parentDir =
                StringHelpers.startsWith(aName, "collab.id.", false)
                        ? this.identitiesDir
                        : this.credentialsDir;
        // isDirectory is checked again after a failed mkdirs, because the directory may have been
        // created in the meantime; only a directory that still does not exist is an error.
        if (!parentDir.isDirectory() && !parentDir.mkdirs() && !parentDir.isDirectory()) {
            throw new CredentialException();
        }
        return new AtomicFile(new File(parentDir, digestPart));
    }

    public final synchronized AuthToken findGatewayNode(String accountID, GatewayEndpoint endpoint) {
        try {
            kotlinx.serialization.json.JsonObject nodes = readJson(GATEWAY_NODES);
            AuthToken authToken = null;
            kotlinx.serialization.json.JsonElement element =
                    nodes != null
                            ? (kotlinx.serialization.json.JsonElement) nodes.get(nodeKey(accountID, endpoint))
                            : null;
            kotlinx.serialization.json.JsonObject nodeObject =
                    element instanceof kotlinx.serialization.json.JsonObject
                            ? (kotlinx.serialization.json.JsonObject) element
                            : null;
            if (nodeObject != null) {
                String storedEndpoint = JsonFieldReader.getString("endpoint", nodeObject);
                String endpointText = endpoint.uri.toString();
                // nodeKey joins endpoint and account with '|', so two pairs can share a key:
                // endpoint "a|b" with account "c" and endpoint "a" with account "b|c" both give
                // "a|b|c". Comparing the stored fields ensures the token belongs to this exact
                // pair.
                if (Equality.areEqual(storedEndpoint, endpointText)
                        && Equality.areEqual(JsonFieldReader.getString("accountID", nodeObject), accountID)) {
                    authToken =
                            new AuthToken(
                                    JsonFieldReader.getString("nodeID", nodeObject),
                                    new TokenInfo(
                                            JsonFieldReader.getString("value", nodeObject),
                                            JsonFieldReader.getLong("expiresAtMillis", nodeObject)));
                }
            }
            // Null when there is no file, no entry, an entry that is not an object, or a field
            // mismatch.
            return authToken;
        } catch (Exception e) {
            throw sneakyThrow(new CredentialException());
        }
    }

    public final synchronized SecretKey getSecretKey() {
        try {
            SecretKey existing;
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore provider needs load(null) before entries can be read.
            ks.load(null);
            Key keyEntry = ks.getKey(this.keyAlias, null);
            if (keyEntry instanceof SecretKey) {
                existing = (SecretKey) keyEntry;
            } else {
                existing = null;
            }
            if (existing != null) {
                return existing;
            }
            // The key is created only when no SecretKey exists under the alias. With randomized
            // encryption required, callers cannot choose the IV, so writeEncrypted takes the
            // Keystore-generated one from cipher.getIV(). The key is usable without user
            // authentication.
            KeyGenerator kg = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            kg.init(
                    new KeyGenParameterSpec.Builder(
                                    this.keyAlias,
                                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setKeySize(256)
                            .setBlockModes(new String[]{"GCM"})
                            .setEncryptionPaddings(new String[]{"NoPadding"})
                            .setRandomizedEncryptionRequired(true)
                            .setUserAuthenticationRequired(false)
                            .build());
            SecretKey generateKey = kg.generateKey();
            return generateKey;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The store's key under the name the task store's key reference calls. */
    public final SecretKey key() {
        return getSecretKey();
    }

    public final kotlinx.serialization.json.JsonObject readJson(String aName) {
        // Null only when readEncrypted found no file; any file that is present must decrypt and
        // parse as a JSON object.
        byte[] readEncrypted = readEncrypted(aName);
        if (readEncrypted != null) {
            return JsonElements.asJsonObject(
                    JsonFormat.DEFAULT.parseToElement(new String(readEncrypted, TextCharsets.DEFAULT)));
        }
        return null;
    }

    public final byte[] readEncrypted(String aName) {
        try {
            synchronized (this) {
                AtomicFile atomicFile = atomicFileFor(aName);
                try {
                    try {
                        byte[] readFully = atomicFile.readFully();
                        // Stored layout: version byte 1, 12-byte IV, then the GCM ciphertext.
                        if (readFully.length < 29 || readFully[0] != 1) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 2 is Cipher.DECRYPT_MODE; the IV is the bytes after the version
                        // byte, up to offset 13.
                        cipher.init(
                                2,
                                getSecretKey(),
                                new GCMParameterSpec(128, ArrayUtil.copyRange(1, readFully, 13)));
                        byte[] bytes = aName.getBytes(TextCharsets.DEFAULT);
                        // The logical name is the associated data, so a file copied or renamed to
                        // another name's hash fails the tag check instead of decrypting.
                        cipher.updateAAD(bytes);
                        // The ciphertext with its tag starts at offset 13, after the version byte
                        // and the IV.
                        return cipher.doFinal(readFully, 13, readFully.length - 13);
                    } catch (FileNotFoundException e) {
                        File parentDir = atomicFile.getBaseFile().getParentFile();
                        if (parentDir != null) {
                            String[] list = parentDir.list();
                            if (list != null) {
                                String name = atomicFile.getBaseFile().getName();
                                if (ArrayUtil.indexOf(list, name) >= 0
                                        || ArrayUtil.indexOf(list, name + ".bak") >= 0) {
                                    throw new CredentialException();
                                }
                                return null;
                            }
                        }
                        throw new CredentialException();
                    }
                } catch (Exception e) {
                    throw new CredentialException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized void clearGateway() throws CredentialException {
        try {
            Object parsed;
            try {
                // Any failure here (no record, no "url" field, an unparsable URI) is captured as
                // Failure. Then only the gateway record is deleted, because the token
                // record's name cannot be derived.
                kotlinx.serialization.json.JsonObject json = readJson(GATEWAY);
                parsed = new URI(JsonFieldReader.getString("url", Objects.requireNonNull(json)));
            } catch (Throwable t) {
                parsed = new Failure(t);
            }
            URI uri = parsed instanceof Failure ? null : (URI) parsed;
            String parsedHost = uri != null ? uri.getHost() : null;
            if (parsedHost != null) {
                String host = uri.getHost();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing the same on every device locale. For example,
                // host "Gw.Example.COM" yields "tokens:gw.example.com:" followed by
                // endpointSuffix(uri).
                String lowercase = host.toLowerCase(locale);
                String tokensKey =
                        "tokens:" + lowercase + ":" + CollabUtilsKt.endpointSuffix(uri);
                // The token record is deleted before the gateway record, because its name is
                // derived from the url that the gateway record holds.
                writeEncrypted(tokensKey, null);
            }
            writeEncrypted(GATEWAY, null);
        } catch (Exception e) {
            throw new CredentialException();
        }
    }

    public final synchronized void saveAccount(AccountCredential aRecord) {
        try {
            // Uses the same "account:" + storageId naming as loadAccount, so a save replaces the
            // record that loadAccount reads.
            saveJson(
                    "account:".concat(aRecord.origin.storageId()),
                    aRecord.toJson());
        } catch (Exception e) {
            throw sneakyThrow(new CredentialException());
        }
    }

    public final synchronized void saveGatewayNode(
            AuthToken authToken, GatewayEndpoint endpoint, String accountID) {
        try {
            JsonObjectBuilder aToken = new JsonObjectBuilder();
            String endpointText = endpoint.uri.toString();
            JsonBuilders.putString(aToken, "endpoint", endpointText);
            JsonBuilders.putString(aToken, "accountID", accountID);
            JsonBuilders.putString(aToken, "nodeID", authToken.nodeId);
            JsonBuilders.putString(aToken, "value", authToken.token.value);
            // Stored as a JSON number; findGatewayNode reads it back with getLong.
            aToken.put("expiresAtMillis", JsonElements.numberPrimitive(authToken.token.expiresAtMillis));
            kotlinx.serialization.json.JsonObject newNode = aToken.build();
            Map nodes = readJson(GATEWAY_NODES);
            if (nodes == null) {
                nodes = EmptyMap.INSTANCE;
            }
            String key = nodeKey(accountID, endpoint);
            Map updated;
            // With no existing entries, a single-entry map is enough. Otherwise the entries are
            // copied into a LinkedHashMap, so order is kept and an existing key is replaced in
            // place.
            if (nodes.isEmpty()) {
                updated = Collections.singletonMap(key, newNode);
            } else {
                updated = new LinkedHashMap(nodes);
                updated.put(key, newNode);
            }
            saveJson(GATEWAY_NODES, new kotlinx.serialization.json.JsonObject(updated));
        } catch (Exception e) {
            throw sneakyThrow(new CredentialException());
        }
    }

    public final void saveJson(String aName, kotlinx.serialization.json.JsonObject aJson) {
        // The object's toString is its serialized JSON text, and that text is what gets encrypted.
        byte[] bytes = aJson.toString().getBytes(TextCharsets.DEFAULT);
        writeEncrypted(aName, bytes);
    }

    /**
     * A null data argument deletes the record instead of writing it.
     */
    public final synchronized void writeEncrypted(String aName, byte[] data) {
        try {
            AtomicFile file = atomicFileFor(aName);
            if (data != null) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the Keystore generates a
                    // fresh random one for every write.
                    cipher.init(1, getSecretKey());
                    byte[] bytes = aName.getBytes(TextCharsets.DEFAULT);
                    cipher.updateAAD(bytes);
                    // Version byte 1 must match the check in readEncrypted, or the file is
                    // rejected on read.
                    byte[] prefix = {1};
                    byte[] iv = cipher.getIV();
                    byte[] content = ArrayUtil.concat(prefix, iv);
                    byte[] ciphertext = cipher.doFinal(data);
                    byte[] envelope = ArrayUtil.concat(content, ciphertext);
                    FileOutputStream out = file.startWrite();
                    try {
                        out.write(envelope);
                        // Syncing the descriptor before finishing the write puts the new bytes on
                        // disk before they replace the old file.
                        out.getFD().sync();
                        this.lock.finishWrite(file, out);
                    } catch (Exception e) {
                        // failWrite discards the partial write, and the previous contents stay in
                        // place.
                        file.failWrite(out);
                        throw e;
                    }
                    // Reading back and comparing with the envelope catches a write that completed
                    // but did not store these exact bytes.
                    if (!Arrays.equals(file.readFully(), envelope)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    File parentDir = file.getBaseFile().getParentFile();
                    if (parentDir != null) {
                        // Fsyncing the directory makes the replacement of the file durable.
                        fsyncFile(parentDir);
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.");
                } catch (Exception e) {
                    throw new CredentialException();
                }
            } else {
                // After the delete, the directory listing must show none of the base, ".bak" or
                // ".new" names; any that remain fail the delete.
                file.delete();
                String fileName = file.getBaseFile().getName();
                File parentDir = file.getBaseFile().getParentFile();
                String[] list = parentDir != null ? parentDir.list() : null;
                if (list != null) {
                    for (String entry : list) {
                        if (Equality.areEqual(entry, fileName)
                                || Equality.areEqual(entry, fileName + ".bak")
                                || Equality.areEqual(entry, fileName + ".new")) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    File parentDir2 = file.getBaseFile().getParentFile();
                    if (parentDir2 != null) {
                        // Directory fsync makes the removal durable.
                        fsyncFile(parentDir2);
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                } else {
                    // A directory that cannot be listed means the deletion cannot be confirmed, so
                    // it is reported as a failure.
                    throw new CredentialException();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void fsyncFile(File aFile) throws ErrnoException {
        // Opens the path read-only so that directories can be fsynced as well as files; open or
        // fsync errors propagate as ErrnoException, and the descriptor is always closed.
        FileDescriptor fd =
                Os.open(aFile.getPath(), OsConstants.O_RDONLY, 0);
        try {
            Os.fsync(fd);
        } finally {
            Os.close(fd);
        }
    }

    public static String nodeKey(String accountID, GatewayEndpoint endpoint) {
        // Endpoint text "E" with accountID "A" gives the key "E|A".
        StringBuilder sb = new StringBuilder();
        String endpointText = endpoint.uri.toString();
        return sb.append(endpointText)
                .append("|")
                .append(accountID)
                .toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast is unchecked, so the same throwable object is thrown and the
        // method never returns; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
