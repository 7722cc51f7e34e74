/*
 * Builds a Markdown team status report from a page of projects and tasks over a time window. All
 * text comes from a bundled English properties resource loaded when the class initialises.
 * buildReport gives each task of a non-archived project four flags (done in range, in progress,
 * blocked, overdue), counts them overall, and groups titles into rows per assignee and per
 * project. appendSection prints each group sorted, with per-status title lists, and the final text
 * is capped at 8000 characters.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Collator;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

public abstract class TeamReportFormatter {
    /**
     * Loaded once in the static initialiser; every string produced by localize is read from it.
     */
    public static final Properties messages;
    /**
     * Message keys in status-index order 0 to 3. The same indexes are used for the totals array,
     * the flag list in buildReport and each row's counts.
     */
    public static final List statusKeys;

    static {
        try {
            Properties properties = new Properties();
            InputStream resourceAsStream = TeamReportFormatter.class.getResourceAsStream("/team-report-en.properties");
            // A missing resource makes class initialisation fail, so nothing in this class can be
            // used without it.
            if (resourceAsStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(resourceAsStream, Charsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                try {
                    properties.load(bufferedReader);
                } catch (Throwable e) {
                    // Close the reader, keeping the load failure as the primary error.
                    JsonFieldReader.closeWithSuppressed(bufferedReader, e);
                    throw e;
                }
                // Closed explicitly on success; on failure the catch above closes it before
                // rethrowing.
                bufferedReader.close();
                messages = properties;
                statusKeys = Equality.asList(new String[]{"done", "inProgress", "blocked", "overdue"});
            } else {
                Require.fail("Required value was null.");
                throw null;
            }
        } catch (Throwable t) {
            // Any failure is rethrown unwrapped, so a failed load surfaces as
            // ExceptionInInitializerError for anything that is not an Error.
            throw sneakyThrow(t);
        }
    }

    /**
     * Needs at least four counts in statusKeys order, passed to the totals message as four format
     * arguments.
     */
    public static String formatTotals(int[] iArr) {
        return localize("totals", Integer.valueOf(iArr[0]), Integer.valueOf(iArr[1]), Integer.valueOf(iArr[2]), Integer.valueOf(iArr[3]));
    }

    public static String escapeMarkdown(String str) {
        StringBuilder sb = new StringBuilder();
        // Runs of line breaks collapse to one space before stripping, so titles stay on one line.
        // Each Markdown-special character in the set then gets a backslash, so a_b* becomes
        // a\_b\*.
        String strReplaceAll = Pattern.compile("[\\r\\n]+").matcher(str).replaceAll(" ");
        String string = EncodingUtil.strip(strReplaceAll).toString();
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = string.charAt(i);
            if (EncodingUtil.containsChar("\\`*_[]<>#|", cCharAt)) {
                sb.append('\\');
            }
            sb.append(cCharAt);
        }
        return sb.toString();
    }

    public static String buildReport(PageItem pageItem, long j, long j2) {
        Iterable iterable = pageItem.projects;
        // Capacity is derived from the project count, with a floor of 16.
        int iMapCapacity = MapFactory.mapCapacity(CollectionUtils2.mapList(iterable, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        // Projects are indexed by id. For a duplicate id the last project wins but keeps the first
        // one's position.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(iMapCapacity);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            linkedHashMap2.put(((BoardProject) next).projectId, next);
        }
        // Rows keyed by assignee and by project id. Both maps are sorted again for output, so
        // their insertion order does not show.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        int[] iArr = new int[4];
        // Tasks are visited in sorted order, which fixes the order in which titles are added to
        // each row.
        Iterator it2 = CollectionUtils.sortedWith(pageItem.tasks, OrderUtils.comparing(new JsonMapper2(29), new KeyOrder(0))).iterator();
        while (it2.hasNext()) {
            BoardTask boardTask = (BoardTask) it2.next();
            String str2 = boardTask.projectId;
            String str3 = boardTask.title;
            String str4 = boardTask.assignee;
            String str5 = boardTask.status;
            BoardProject boardProject = (BoardProject) linkedHashMap2.get(str2);
            // Tasks whose project is unknown or archived are left out entirely, including from the
            // totals.
            if (boardProject != null && !boardProject.archived) {
                String projectKey = boardProject.projectId;
                boolean doneInRange;
                if (str5.equals("done")) {
                    long l = boardTask.updatedAt;
                    // Done counts only when updatedAt falls inside the inclusive window. With j
                    // 100 and j2 200, timestamps 100 and 200 qualify but 201 does not.
                    doneInRange = j <= l && l <= j2;
                } else {
                    doneInRange = false;
                }
                Boolean boolValueOf = Boolean.valueOf(doneInRange);
                Boolean boolValueOf2 = Boolean.valueOf(str5.equals("inProgress"));
                Boolean boolValueOf3 = Boolean.valueOf(str5.equals("blocked"));
                Number number;
                // Overdue means neither done nor cancelled, with a due time strictly before the
                // window end; a null due never counts. A task can raise several flags at once,
                // such as in progress and overdue.
                boolean overdue = !ArrayHelpers.listOf(new String[]{"done", "cancelled"}).contains(str5) && (number = boardTask.due) != null && number.longValue() < j2;
                List listAsList = Equality.asList(new Boolean[]{boolValueOf, boolValueOf2, boolValueOf3, Boolean.valueOf(overdue)});
                if (!listAsList.isEmpty()) {
                    // The task is reported only if at least one status flag applies.
                    boolean anyMatch = false;
                    Iterator it3 = listAsList.iterator();
                    while (it3.hasNext()) {
                        if (((Boolean) it3.next()).booleanValue()) {
                            anyMatch = true;
                            break;
                        }
                    }
                    if (anyMatch) {
                        // The assignee is looked up first among persons, then among entries. The
                        // row key gets a "p:" or "d:" marker via HashUtils.prefixed. A null or
                        // unresolved assignee lands in the empty-key row.
                        BoardReportPerson boardReportPerson = str4 != null ? (BoardReportPerson) pageItem.persons.get(str4) : null;
                        Key4 key4 = str4 != null ? (Key4) pageItem.entries.get(str4) : null;
                        String str = null;
                        if (boardReportPerson != null) {
                            str = HashUtils.prefixed("p:", boardReportPerson.personId);
                        } else if (key4 != null) {
                            str = HashUtils.prefixed("d:", key4.member.id);
                        }
                        String str6 = str == null ? "" : str;
                        Object objComputeIfAbsent = linkedHashMap3.get(str6);
                        if (objComputeIfAbsent == null) {
                            // The label prefers the person's name, then the entry's display name,
                            // then an empty string. It is fixed when the row is first created.
                            String str7 = (boardReportPerson == null || (str7 = boardReportPerson.name) == null) ? key4 != null ? key4.displayName : null : str7;
                            if (str7 == null) {
                                str7 = "";
                            }
                            objComputeIfAbsent = new SortableEntry(str6, str7);
                            linkedHashMap3.put(str6, objComputeIfAbsent);
                        }
                        SortableEntry reportRow = (SortableEntry) objComputeIfAbsent;
                        Object objComputeIfAbsent2 = linkedHashMap4.get(projectKey);
                        if (objComputeIfAbsent2 == null) {
                            String str8 = boardProject.name;
                            objComputeIfAbsent2 = new SortableEntry(projectKey, str8);
                            linkedHashMap4.put(projectKey, objComputeIfAbsent2);
                        }
                        SortableEntry reportRow2 = (SortableEntry) objComputeIfAbsent2;
                        // Each raised flag i adds one to totals[i] and adds the title under status
                        // i to both the person row and the project row.
                        int size = listAsList.size();
                        for (int i = 0; i < size; i++) {
                            if (((Boolean) listAsList.get(i)).booleanValue()) {
                                iArr[i] = iArr[i] + 1;
                                reportRow.addItem(str3, i);
                                reportRow2.addItem(str3, i);
                            }
                        }
                    }
                }
            }
        }
        // Rows are ordered by a SortingComparator built around a US-locale Collator.
        SortingComparator sortingComparator = new SortingComparator(3, Collator.getInstance(Locale.US));
        Object[] objArr = new Object[3];
        objArr[0] = pageItem.title;
        Instant instantOfEpochMilli = Instant.ofEpochMilli(j);
        ZoneOffset zoneOffset = ZoneOffset.UTC;
        // The heading dates are the UTC calendar days of j and j2, so j 0 renders as 1970-01-01.
        objArr[1] = instantOfEpochMilli.atZone(zoneOffset).toLocalDate().toString();
        objArr[2] = Instant.ofEpochMilli(j2).atZone(zoneOffset).toLocalDate().toString();
        String strLocalize = localize("heading", objArr);
        // The escaped heading is wrapped in double asterisks, then followed by a blank line and
        // the overall totals.
        ArrayList arrayListMutableListOf = Equality.mutableListOf(new String[]{CommonUtils.concat("**", escapeMarkdown(strLocalize), "**"), "", formatTotals(iArr)});
        // Every matched task creates a person row, so no person rows means nothing matched, and
        // one message replaces both sections.
        if (linkedHashMap3.isEmpty()) {
            arrayListMutableListOf.add("");
            arrayListMutableListOf.add(localize("nothing"));
        } else {
            appendSection(arrayListMutableListOf, sortingComparator, "byPerson", linkedHashMap3.values());
            appendSection(arrayListMutableListOf, sortingComparator, "byProject", linkedHashMap4.values());
        }
        arrayListMutableListOf.add("");
        arrayListMutableListOf.add("_" + localize("footer") + "_");
        String strJoinToString = CollectionUtils.joinToString(arrayListMutableListOf, "\n", null, null, null, 62);
        // Longer output is cut to 7999 characters through EncodingUtil.take and ended with an
        // ellipsis, so a 9000-character report comes back as 8000.
        if (strJoinToString.length() <= 8000) {
            return strJoinToString;
        }
        return EncodingUtil.take(strJoinToString, 7999).concat("…");
    }

    /**
     * Appends a blank line and a bold heading, then for each sorted row a bullet with its totals
     * and nested lines per status.
     */
    public static final void appendSection(ArrayList<String> arrayList, SortingComparator sortingComparator, String str, Collection<SortableEntry> collection) {
        arrayList.add("");
        arrayList.add("**" + localize(str) + "**");
        for (SortableEntry reportRow : (List<SortableEntry>) CollectionUtils.sortedWith((Iterable) collection, sortingComparator)) {
            String str2 = reportRow.key;
            int[] iArr = reportRow.counts;
            StringBuilder sb = new StringBuilder("- **");
            // The empty key marks the unassigned row, which shows the unassigned message instead
            // of its own label.
            String strEscapeMarkdown = str2.length() == 0 ? localize("unassigned") : escapeMarkdown(reportRow.label);
            sb.append(strEscapeMarkdown);
            sb.append("**: ");
            sb.append(formatTotals(iArr));
            arrayList.add(sb.toString());
            // Status lines appear in the order blocked, overdue, in progress, done, and only for
            // statuses with a positive count.
            Iterator it = Equality.asList(new Integer[]{2, 3, 1, 0}).iterator();
            while (it.hasNext()) {
                int iIntValue = ((Number) it.next()).intValue();
                if (iArr[iIntValue] > 0) {
                    Iterable iterable = (Iterable) reportRow.itemsByStatus.get(iIntValue);
                    ArrayList arrayList2 = new ArrayList(CollectionUtils2.mapList(iterable, 10));
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(escapeMarkdown((String) it2.next()));
                    }
                    int count = iArr[iIntValue];
                    List moreItems;
                    // Beyond 8 items a "more" note gives the remainder, so a count of 11 adds a
                    // note for 3. The listed titles are whatever itemsByStatus holds.
                    if (count > 8) {
                        moreItems = Equality.singletonList(localize("more", Integer.valueOf(count - 8)));
                    } else {
                        moreItems = EmptyList.INSTANCE;
                    }
                    ArrayList arrayListConcat = CollectionUtils.concat(arrayList2, moreItems);
                    StringBuilder sb2 = new StringBuilder("  - ");
                    sb2.append(localize((String) statusKeys.get(iIntValue)));
                    sb2.append(": ");
                    sb2.append(CollectionUtils.joinToString(arrayListConcat, ", ", null, null, null, 62));
                    arrayList.add(sb2.toString());
                }
            }
        }
    }

    public static String localize(String str, Object... objArr) {
        String property = messages.getProperty(str);
        // With no arguments the raw message comes back unformatted, so a literal % survives. A
        // missing key yields null here, and String.format throws when arguments are given.
        if (objArr.length == 0) {
            return property;
        }
        Locale locale = Locale.US;
        Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
        return String.format(locale, property, Arrays.copyOf(objArrCopyOf, objArrCopyOf.length));
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
