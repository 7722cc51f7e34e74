/*
 * The tabs of the people screen, in the order the screen switches on: the team overview with the
 * profile card and a button for each other tab, then the profile, the people list, requests,
 * blocked people, privacy, devices and companies. labelRes names the tab's button and titleRes
 * the screen's bar while the tab is open.
 */
package app.core;

import com.torderel.app.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum CompanyFilter {
    TEAM(R.string.people_tab_team),
    PROFILE(R.string.people_tab_account),
    PEOPLE(R.string.people_tab_people),
    REQUESTS(R.string.people_tab_requests),
    BLOCKED(R.string.people_tab_blocked),
    PRIVACY(R.string.people_tab_privacy),
    DEVICES(R.string.account_devices),
    COMPANIES(R.string.people_tab_companies);

    public static final List<CompanyFilter> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final int labelRes;
    public final int titleRes;

    CompanyFilter(int labelRes) {
        this.labelRes = labelRes;
        this.titleRes = labelRes;
    }
}
