/*
 * Builds a new icon or state object on every create call, chosen by the kind fixed in the
 * constructor. Kind 0 gives a mutable state starting at false, and kind 1 a DefaultIcon. Kinds 2
 * to 28 build named icons from a spec. Any other kind falls through to the Check icon.
 */
package app.core;

public final class IconProvider implements Supplier2 {
    public final int kind;

    public IconProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.kind) {
            case 0:
                // Nothing is cached, so each call returns a separate state object starting at
                // false.
                result = ChatUtils.createMutableState(false);
                return result;
            case 1:
                result = new DefaultIcon();
                return result;
            case 2:
                // Each name is paired with its spec by hand, and the spec number does not follow
                // the kind number. For example, kind 3 pairs "Search" with spec 22, so changing
                // one of the pair means changing the other too.
                result = Icons.build("Language", new IconSpec(7));
                return result;
            case 3:
                result = Icons.build("Search", new IconSpec(22));
                return result;
            case 4:
                result = Icons.build("Menu", new IconSpec(24));
                return result;
            case 5:
                result = Icons.build("SettingsGear", new IconSpec(8));
                return result;
            case 6:
                result = Icons.build("Lock", new IconSpec(11));
                return result;
            case 7:
                result = Icons.build("ShieldAlert", new IconSpec(29));
                return result;
            case 8:
                result = Icons.build("FileDoc", new IconSpec(23));
                return result;
            case 9:
                result = Icons.build("HostLaptop", new IconSpec(27));
                return result;
            case 10:
                // Kinds 10, 22 and 28 and the fallback pass a MappingFunction as the spec instead
                // of an IconSpec.
                result = Icons.build("ArrowUpRight", new MappingFunction(1));
                return result;
            case 11:
                result = Icons.build("Cloud", new IconSpec(20));
                return result;
            case 12:
                result = Icons.build("Person", new IconSpec(10));
                return result;
            case 13:
                result = Icons.build("ArrowUp", new IconSpec(4));
                return result;
            case 14:
                result = Icons.build("Bot", new IconSpec(5));
                return result;
            case 15:
                result = Icons.build("Camera", new IconSpec(12));
                return result;
            case 16:
                result = Icons.build("ComposePen", new IconSpec(19));
                return result;
            case 17:
                result = Icons.build("Photo", new IconSpec(9));
                return result;
            case 18:
                result = Icons.build("Refresh", new IconSpec(14));
                return result;
            case 19:
                result = Icons.build("Terminal", new IconSpec(21));
                return result;
            case 20:
                result = Icons.build("ChevronDown", new IconSpec(15));
                return result;
            case 21:
                result = Icons.build("ChevronRight", new IconSpec(6));
                return result;
            case 22:
                result = Icons.build("BackArrow", new MappingFunction(2));
                return result;
            case 23:
                result = Icons.build("Plus", new IconSpec(25));
                return result;
            case 24:
                result = Icons.build("StopSquare", new IconSpec(17));
                return result;
            case 25:
                result = Icons.build("Close", new IconSpec(13));
                return result;
            case 26:
                result = Icons.build("Mic", new IconSpec(16));
                return result;
            case 27:
                result = Icons.build("VoiceWaveform", new IconSpec(18));
                return result;
            case 28:
                result = Icons.build("Copy", new MappingFunction(0));
                return result;
        }

        // Every kind outside 0 to 28 lands here, including negative ones. An out-of-range kind
        // such as 29 therefore yields the Check icon rather than failing.
        result = Icons.build("Check", new MappingFunction(3));
        return result;
    }
}
