/*
 * Gathers static helpers for four jobs: filling kotlinx.serialization JSON builders and
 * pretty-printing JSON, modular arithmetic on eight 32-bit words, typed reads of MutableState
 * values, and loading a content Uri into a checked attachment. The arithmetic works on
 * little-endian int arrays: multiply makes a 16-word product and reduceFieldElement folds it to
 * eight words, while reduceWide hands its leftover carry to addSmall. Each reduction ends with one
 * comparison against CURVE_PRIME or P256_PRIME, which are shared read-only bounds. readAttachment
 * relies on mimeTypeFor when the resolver gives no type, and parseErrorCode maps a failure from
 * another helper to an AttachmentError.
 */
package app.core;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.net.ssl.X509TrustManager;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The class is abstract only because of trustManager and compute; every other member is static and
 * needs no instance.
 */
public abstract class AppHelpers {
	
	public static Cache cache;
	public static final Object lock;
	public static final Object lock2;

		// Modulus checked after reduceFieldElement and doubleReduce
		public static final int[] CURVE_PRIME;
		// Modulus checked after addSmall
		public static final int[] P256_PRIME;
		public static final int[] WORD_TABLE;

		public static final void putBoolean(JsonObjectBuilder jsonObjectBuilder, String key, Boolean b) {
			jsonObjectBuilder.put(key, JsonElementBuildersKt.JsonPrimitive(b));
		}

		public static final void putNumber(JsonObjectBuilder jsonObjectBuilder, String key, Number n) {
			jsonObjectBuilder.put(key, JsonElementBuildersKt.JsonPrimitive(n));
		}

		/**
		 * The callback fills a ListBuilder, not an object builder, and whatever ListBuilder.build
		 * returns is stored under key.
		 */
		public static final void putObject(JsonObjectBuilder jsonObjectBuilder, String key, CompletionHandler w) {
			ListBuilder listBuilder = new ListBuilder();
			w.transform(listBuilder);
			jsonObjectBuilder.put(key, listBuilder.build());
		}

		/**
		 * The callback fills a fresh JsonObjectBuilder, and the built object is stored under key,
		 * so nested objects can be written in place.
		 */
		public static final void putNested(JsonObjectBuilder jsonObjectBuilder, String key, CompletionHandler w) {
			JsonObjectBuilder jsonObjectBuilderJsonObject = new JsonObjectBuilder();
			w.transform(jsonObjectBuilderJsonObject);
			jsonObjectBuilder.put(key, jsonObjectBuilderJsonObject.build());
		}

		public static final void putString(JsonObjectBuilder jsonObjectBuilder, String key, String str) {
			jsonObjectBuilder.put(key, JsonElementBuildersKt.JsonPrimitive(str));
		}

		/**
		 * Whatever size a and b have, result must hold eight words, because reduceFieldElement
		 * reads all sixteen scratch words and writes result[0..7].
		 */
		public static void multiply(int[] a, int[] b, int[] result) {
			int[] x = new int[16];
			TaskRequestUtils.multiplyArrays(a, b, x);
			reduceFieldElement(x, result);
		}

		/**
		 * Each level indents by two spaces: at level 1, closing braces get "  " and members get "
		 * ". An empty object or array still prints a blank line between its brackets, and
		 * primitives fall back to toString.
		 */
		public static String prettyPrintJson(JsonElement element, int level) {
			String indent = Strings.repeat("  ", level);
			String indentInner = Strings.repeat("  ", level + 1);
			if (element instanceof JsonObject) {
				if (((JsonObject) element).isEmpty()) {
					return StringConcat.concat("{\n\n", indent, "}");
				} else {
					// Sorted by key
					Set<Map.Entry<String, JsonElement>> entries = new TreeMap((Map) element).entrySet();
					// This is only a null check on the entry set; TreeMap has already ordered the
					// keys, so output doesn't depend on the object's own key order.
					entries.getClass();
					return CollectionUtils.join(entries, ",\n", "{\n", StringConcat.concat("\n", indent, "}"), new IndentFormatter(level, indentInner, 0), 24);
				}
			}
			if (element instanceof kotlinx.serialization.json.JsonArray) {
				if (((kotlinx.serialization.json.JsonArray) element).isEmpty()) {
					return StringConcat.concat("[\n\n", indent, "]");
				} else {
					return CollectionUtils.join((Iterable) element, ",\n", "[\n", StringConcat.concat("\n", indent, "]"), new IndentFormatter(level, indentInner, 1), 24);
				}
			}
			return element.toString();
		}

		public static AttachmentError parseErrorCode(String str) {
			str.getClass();
			try {
				// Lets the checked SessionException be caught below
				if (false) {
					throw (SessionException) null;
				}
				// The error comes from calling buildStartTask with "-" as its first argument, str
				// as its second and no other data. If the call returns normally the result is
				// null, and any exception other than SessionException escapes.
				TaskRequestUtils.buildStartTask("-", str, null, null, null, null, null, null, null, EmptyList.instance);
				return null;
			} catch (SessionException e) {
				return e.error;
			}
		}

		// Folds the upper eight words of a 16-word product into the lower eight (multiplier 19).
		public static void reduceFieldElement(int[] product, int[] result) {
			int top = product[7];
			int uVar = top;
			for (int i = 0; i < 8; i++) {
				int s = product[8 + i];
				// Each high word is shifted left one bit and takes bit 31 of the word below, so
				// result briefly holds the product's bits from position 255 up before the low
				// words are added in.
				result[i] = uVar >>> 31 | (s << 1);
				uVar = s;
			}
			long pH = result[0] & 0xffffffffL;
			long pL = product[0] & 0xffffffffL;
			// Word by word, the low product word plus 19 times the shifted high word, plus the
			// carry from the previous step, fits in a long; only the low 32 bits are kept.
			long iUV = (19 * pH) + pL;
			result[0] = (int) iUV;
			long j2 = iUV >>> 32;
			long pH2 = result[1] & 0xffffffffL;
			long pL2 = product[1] & 0xffffffffL;
			long j3 = j2 + pL2 + (19 * pH2);
			result[1] = (int) j3;
			long j4 = j3 >>> 32;
			long pH3 = result[2] & 0xffffffffL;
			long pL3 = product[2] & 0xffffffffL;
			long j5 = j4 + pL3 + (19 * pH3);
			result[2] = (int) j5;
			long j6 = j5 >>> 32;
			long pH4 = result[3] & 0xffffffffL;
			long pL4 = product[3] & 0xffffffffL;
			long j7 = j6 + pL4 + (19 * pH4);
			result[3] = (int) j7;
			long j8 = j7 >>> 32;
			long pH5 = result[4] & 0xffffffffL;
			long pL5 = product[4] & 0xffffffffL;
			long j9 = j8 + pL5 + (19 * pH5);
			result[4] = (int) j9;
			long j10 = j9 >>> 32;
			long pH6 = result[5] & 0xffffffffL;
			long pL6 = product[5] & 0xffffffffL;
			long j11 = j10 + pL6 + (19 * pH6);
			result[5] = (int) j11;
			long j12 = j11 >>> 32;
			long pH7 = result[6] & 0xffffffffL;
			long pL7 = product[6] & 0xffffffffL;
			long j13 = j12 + pL7 + (19 * pH7);
			result[6] = (int) j13;
			long j14 = j13 >>> 32;
			long pH8 = result[7] & 0xffffffffL;
			long pL8 = product[7] & 0xffffffffL;
			long j15 = j14 + pL8 + (19 * pH8);
			int i2 = (int) j15;
			result[7] = i2;
			// The top bit of product[7] was already counted in the shifted high part, so it is
			// subtracted from the new top bit. The outgoing carry (doubled) is added, the sum is
			// multiplied by 19 and given to DelayProvider.reduceTop, and its return value is added
			// to the low 31 bits of word 7.
			result[7] = DelayProvider.reduceTop(7, ((i2 >>> 31) - (top >>> 31) + ((int) (j15 >>> 32) << 1)) * 19, result) + (i2 & Integer.MAX_VALUE);
			// A single conditional call to addNineteen runs only when result is not below
			// CURVE_PRIME; no loop follows.
			if (TaskRequestUtils.isGreaterOrEqual(result, CURVE_PRIME)) {
				addNineteen(result);
			}
		}

		// Reduces a 16-word product into eight words; the remaining carry goes to addSmall.
		public static void reduceWide(int[] product, int[] result) {
			// The eight high words are read unsigned and then combined in pairs. Every later sum
			// uses a signed shift by 32, so a negative partial sum passes on a borrow of -1
			// instead of a large positive carry.
			long pL = product[8] & 0xffffffffL;
			long pH = product[9] & 0xffffffffL;
			long pL2 = product[10] & 0xffffffffL;
			long pH2 = product[11] & 0xffffffffL;
			long pL3 = product[12] & 0xffffffffL;
			long pH3 = product[13] & 0xffffffffL;
			long pL4 = product[14] & 0xffffffffL;
			long pH4 = product[15] & 0xffffffffL;
			long x11 = pL - 6;
			long x12 = pH + pL2;
			long x13 = (pL2 + pH2) - pH4;
			long x14 = pH2 + pL3;
			long x15 = pL3 + pH3;
			long x16 = pH3 + pL4;
			long x17 = pL4 + pH4;
			long x8 = x16 - (x11 + pH);
			long iUV = ((product[0] & 0xffffffffL) - x14) - x8;
			result[0] = (int) iUV;
			long j3 = (product[1] & 0xffffffffL) + x12 - x15 - x17 + (iUV >> 32);
			result[1] = (int) j3;
			long j5 = (product[2] & 0xffffffffL) + x13 - x16 + (j3 >> 32);
			result[2] = (int) j5;
			long j7 = (product[3] & 0xffffffffL) + (x14 << 1) + x8 - x17 + (j5 >> 32);
			result[3] = (int) j7;
			long j9 = (product[4] & 0xffffffffL) + (x15 << 1) + pL4 - x12 + (j7 >> 32);
			result[4] = (int) j9;
			long j11 = (product[5] & 0xffffffffL) + (x16 << 1) - x13 + (j9 >> 32);
			result[5] = (int) j11;
			long j13 = (product[6] & 0xffffffffL) + (x17 << 1) + x8 + (j11 >> 32);
			result[6] = (int) j13;
			long j15 = (product[7] & 0xffffffffL) + (pH4 << 1) + x11 - x13 - x15 + (j13 >> 32);
			result[7] = (int) j15;
			// Whatever remains above word 7, plus 6, is passed to addSmall as an unsigned 32-bit
			// amount.
			addSmall((int) ((j15 >> 32) + 6L), result);
		}

		public static void doubleReduce(int carry, int[] result) {
			int top = result[7];
			// The carry is doubled and ORed with bit 31 of word 7 before it is multiplied by 19:
			// carry 1 with that bit set gives (2|1)*19 = 57. Word 7 then keeps only its low 31
			// bits plus what reduceTop returns.
			result[7] = DelayProvider.reduceTop(7, (carry << 1 | top >>> 31) * 19, result) + (top & 0x7fffffff);
			if (TaskRequestUtils.isGreaterOrEqual(result, CURVE_PRIME)) {
				addNineteen(result);
			}
		}

		// Folds a small carry word back into an eight-word value.
		public static void addSmall(int amount, int[] result) {
			long carry;
			// The amount is added at words 0 and 7 and subtracted at words 3 and 6, with carries
			// and borrows passed through words 1–2 and 4–5. For example, amount 1 on an all-zero
			// value leaves words 0 through 7 as 1, 0, 0, 0xffffffff, 0xffffffff, 0xffffffff,
			// 0xfffffffe, 0, with no carry out.
			if (amount != 0) {
				long value = amount & 0xffffffffL;
				long sum0 = (result[0] & 0xffffffffL) + value;
				result[0] = (int) sum0;
				long c = sum0 >> 32;
				// Words 1 and 2 are touched only when word 0 overflowed; the carry out of word 2
				// always feeds the word-3 step.
				if (c != 0L) {
					long sum1 = c + (result[1] & 0xffffffffL);
					result[1] = (int) sum1;
					long sum2 = (sum1 >> 32) + (result[2] & 0xffffffffL);
					result[2] = (int) sum2;
					c = sum2 >> 32;
				}
				long sum3 = (result[3] & 0xffffffffL) - value + c;
				result[3] = (int) sum3;
				long c2 = sum3 >> 32;
				if (c2 != 0L) {
					long sum4 = c2 + (result[4] & 0xffffffffL);
					result[4] = (int) sum4;
					long sum5 = (sum4 >> 32) + (result[5] & 0xffffffffL);
					result[5] = (int) sum5;
					c2 = sum5 >> 32;
				}
				long sum6 = (result[6] & 0xffffffffL) - value + c2;
				result[6] = (int) sum6;
				long sum7 = (0xffffffffL & result[7]) + value + (sum6 >> 32);
				result[7] = (int) sum7;
				carry = sum7 >> 32;
			} else {
				carry = 0L;
			}
			// Even with amount 0, subtractPrime still runs when there was a carry out, or when
			// word 7 is all ones and the value is not below P256_PRIME.
			if (carry == 0L && (result[7] != -1 || !TaskRequestUtils.isGreaterOrEqual(result, P256_PRIME))) {
				return;
			}
			subtractPrime(result);
		}


	/**
	 * Each of these readers casts state.getValue() without checking, so a value of another type
	 * throws ClassCastException. The boolean readers also unbox, so a null value throws.
	 */
	public static final DesktopsState readDesktopsState(MutableState state) {
		return (DesktopsState) state.getValue();
	}

	public static final Map readMap(MutableState state) {
		return (Map) state.getValue();
	}

	public static final BotTrace readBotTrace(MutableState state) {
		return (BotTrace) state.getValue();
	}

	public static final long getTimeValue(TimeValue timeValue) {
		return timeValue.rawValue;
	}

	/**
	 * The hash is taken from rawValue alone, so it agrees with getTimeValue: equal raw values
	 * always hash alike.
	 */
	public static final int hashKey(TimeValue timeValue) {
		return Long.hashCode(timeValue.rawValue);
	}

	public static final boolean readFlag(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final void setFlag(MutableState state, boolean value) {
		state.setValue(value);
	}


	public static final boolean readExpanded(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readActive(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readChecked(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readSelected(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readEnabled(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static final boolean readVisible(MutableState state) {
		return (Boolean) state.getValue();
	}


	public static final ChatThread readMetadata(MutableState state) {
		return (ChatThread) state.getValue();
	}

	public static final UnifiedShellState readState(MutableState state) {
		return (UnifiedShellState) state.getValue();
	}

	public static final ChatThread readHeaders(MutableState state) {
		return (ChatThread) state.getValue();
	}

	public static final Map readParams(MutableState state) {
		return (Map) state.getValue();
	}


	public static final Integer readInteger(MutableState state) {
		return (Integer) state.getValue();
	}


	// Depth-first search for the first view the predicate accepts, skipping the excluded view.
	public static final View findViewRecursively(View view, CompletionHandler completionHandler, View view2) {
		// The starting view is tested before the exclusion, so view2 is skipped only as a child,
		// and then its whole subtree is skipped. The search is depth-first in child-index order.
		if ((Boolean) completionHandler.transform(view)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			int childCount = viewGroup.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View childAt = viewGroup.getChildAt(i);
				if (childAt != view2) {
					View viewFindViewRecursively = findViewRecursively(childAt, completionHandler, view2);
					if (viewFindViewRecursively != null) {
						return viewFindViewRecursively;
					}
				}
			}
			return null;
		}
		return null;
	}

	public static final AttachmentResult readAttachment(Context context, Uri uri) {
		AttachmentError attachmentError = AttachmentError.INVALID_ATTACHMENT;
		context.getClass();
		uri.getClass();
		try {
			ContentResolver contentResolver = context.getContentResolver();
			// Only the display name is queried. A cursor that throws is closed with the error kept
			// as suppressed and rethrown, and the outer catch then turns it into an error result.
			Cursor cursorQuery = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
			String string = null;
			if (cursorQuery != null) {
				try {
					if (cursorQuery.moveToFirst()) {
						string = cursorQuery.getString(0);
					}
				} catch (Throwable th) {
					JsonFieldReader.closeSuppressed(cursorQuery, th);
					throw th;
				}
				cursorQuery.close();
			}
			// The name falls back in order: the queried display name, then the Uri's last path
			// segment, then "attachment" when both are missing or blank.
			String str = string == null ? "" : string;
			if (EncodingUtil.isBlank(str)) {
				str = uri.getLastPathSegment();
				if (str == null) {
					str = "attachment";
				}
			}
			String str2 = str;
			String type = contentResolver.getType(uri);
			if (type == null) {
				type = "";
			}
			String strMimeTypeFor = EncodingUtil.isBlank(type) ? mimeTypeFor(str2) : type;
			Set<String> set = ApprovalRule.allowedTypes;
			String strNormalizeMimeType = AppUtils2.normalizeMimeType(strMimeTypeFor);
			// The type is checked after normalization, so the allow-list holds normalized types,
			// and the normalized type is the one stored in the attachment.
			if (!ApprovalRule.allowedTypes.contains(strNormalizeMimeType)) {
				return new ErrorResult(AttachmentError.UNSUPPORTED_ATTACHMENT_TYPE);
			}
			InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
			if (inputStreamOpenInputStream == null) {
				return new ErrorResult(attachmentError);
			}
			byte[] bytes = null;
			boolean tooLarge = false;
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				byte[] bArr = new byte[8192];
				while (true) {
					int i = inputStreamOpenInputStream.read(bArr);
					if (i < 0) {
						bytes = byteArrayOutputStream.toByteArray();
						break;
					}
					// At most 2 MiB
					if (byteArrayOutputStream.size() + i > 2097152) {
						tooLarge = true;
						break;
					}
					byteArrayOutputStream.write(bArr, 0, i);
				}
			} catch (Throwable th) {
				JsonFieldReader.closeSuppressed(inputStreamOpenInputStream, th);
				throw th;
			}
			inputStreamOpenInputStream.close();
			if (tooLarge) {
				return new ErrorResult(AttachmentError.ATTACHMENT_TOO_LARGE);
			}
			if (bytes == null) {
				return new ErrorResult(attachmentError);
			}
			Set<String> set2 = ApprovalRule.allowedTypes;
			return new Success(AppUtils2.createAttachment(bytes, str2, strNormalizeMimeType));
		} catch (Throwable th) {
			Throwable thExceptionOrNull = ResultUtils.exceptionOrNull(new Failure(th));
			// A SessionException keeps its own error; any other throwable, including IO failures
			// while reading, becomes INVALID_ATTACHMENT.
			return thExceptionOrNull == null ? new ErrorResult(attachmentError) : thExceptionOrNull instanceof SessionException ? new ErrorResult(((SessionException) thExceptionOrNull).error) : new ErrorResult(attachmentError);
		}
	}

	// Maps a file name's extension to a MIME type.
	public static final String mimeTypeFor(String str) {
		// The string that EncodingUtil.replaceChars derives from the name, using '.' and an empty
		// string, is lowercased with Locale.ROOT, so letter case and the device locale don't
		// change the match. Anything unmatched, including an empty result, maps to
		// application/octet-stream.
		String lowerCase = EncodingUtil.replaceChars(str, '.', "").toLowerCase(Locale.ROOT);
		lowerCase.getClass();
		switch (lowerCase) {
			case "csv":
				return "text/csv";
			case "gif":
				return "image/gif";
			case "jpg":
			case "jpeg":
				return "image/jpeg";
			case "json":
				return "application/json";
			case "log":
			case "txt":
				return "text/plain";
			case "pdf":
				return "application/pdf";
			case "png":
				return "image/png";
			case "md":
			case "markdown":
				return "text/markdown";
			case "webp":
				return "image/webp";
			default:
				return "application/octet-stream";
		}
	}

	public abstract X509TrustManager trustManager();

	public abstract int compute(int value, Input input);

}
