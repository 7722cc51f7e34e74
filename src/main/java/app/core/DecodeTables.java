/*
 * Builds two lookup tables once, in the static block: decodeTable gets one 16-bit entry per code 0
 * to 127, made from a per-code class, a per-class mask and per-class flags, and flagTable gets one
 * byte per index 0 to 111. Both tables are filled range by range through fillRange, so a later
 * call overwrites an earlier one where their ranges overlap.
 */
package app.core;

public abstract class DecodeTables {
   public static final short[] decodeTable = new short[128];
   public static final byte[] flagTable = new byte[111 + 1];
   static {
      byte[] class_table = new byte[128];
      fillRange(class_table, 0x0, (byte) 1, 0xf);
      fillRange(class_table, 0x10, (byte) 2, 0x1f);
      fillRange(class_table, 0x20, (byte) 3, 0x3f);
      fillRange(class_table, 0x40, (byte) 0, 0x41);
      fillRange(class_table, 0x42, (byte) 4, 0x5f);
      fillRange(class_table, 0x60, (byte) 5, 0x60);
      fillRange(class_table, 0x61, (byte) 6, 0x6c);
      fillRange(class_table, 0x6d, (byte) 7, 0x6d);
      fillRange(class_table, 0x6e, (byte) 6, 0x6f);
      fillRange(class_table, 0x70, (byte) 8, 0x70);
      fillRange(class_table, 0x71, (byte) 9, 0x73);
      fillRange(class_table, 0x74, (byte) 10, 0x74);
      fillRange(class_table, 0x75, (byte) 0, 0x7f);
      // Every slot starts at -2 and the narrower fills that follow overwrite parts of it, so this
      // fill must run first.
      fillRange(flagTable, 0x00, (byte) -2, flagTable.length - 1);
      fillRange(flagTable, 0x08, (byte) -1, 0x0b);
      fillRange(flagTable, 0x18, (byte) 0, 0x1b);
      fillRange(flagTable, 0x28, (byte) 16, 0x2b);
      fillRange(flagTable, 0x3a, (byte) 0, 0x3b);
      fillRange(flagTable, 0x48, (byte) 0, 0x49);
      fillRange(flagTable, 0x59, (byte) 16, 0x5b);
      fillRange(flagTable, 0x68, (byte) 16, 0x68);

      byte[] code_class_mask_table = new byte[]{0, 0, 0, 0, 0x1f, 0xf, 0xf, 0xf, 7, 7, 7},
            code_class_flags_table = new byte[]{((byte) -2), ((byte) -2), ((byte) -2), ((byte) -2), 0,
                    0x30, 0x10, 0x40, 0x50, 0x20, 0x60};
      int encoded;
      byte character_class, mask, flags;
      // Each entry keeps the masked low bits of the code in the high byte and the class flags in the low byte.
      for (int i = 0; i < 0x80; i += 1) {
         character_class = class_table[i];
         mask = code_class_mask_table[character_class];
         flags = code_class_flags_table[character_class];
         // flags is a byte, so -2 sign-extends and the entry is -2 for any code in classes 0 to 3;
         // e.g. code 0x45 is class 4 with mask 0x1f and flags 0, giving 5 << 8 = 0x500.
         encoded = (i & mask) << 8
               | flags;
         decodeTable[i] = (short) encoded;
      }
   }
   public static void fillRange(byte[] table, int from, byte value, int toInclusive) {
      for (int i = from; i <= toInclusive; i++) {
         table[i] = value;
      }
   }
}
