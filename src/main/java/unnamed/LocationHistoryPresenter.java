/*
 * Shows one member's stored location history for a selected day and keeps it in step with the
 * server. setField loads the member, fixes the earliest selectable day and marks the days that
 * have stored data. show fetches everything newer than the latest stored timestamp. hide fetches
 * only the selected day when that day is older. Both fetches save into LocationHistoryStore and
 * redraw from it. Day navigation moves selectedCalendar and redraws from the store only. The
 * loading flag allows one fetch at a time. Address lookups come back as a map keyed by id hash.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;

public final class LocationHistoryPresenter
        extends IndexedPresenter<LocationHistoryView>
        implements DatePickerView {
    /**
     * Subscription of the latest address lookup started through saveItems; the previous one is
     * disposed before a new one starts.
     */
    private Disposable addressDisposable;
    /**
     * Last tracked time in ms, or -1 when it is unknown or earlier than startCalendar.
     * applyHistory uses it to choose between the empty state and showSelectedTime.
     */
    private long memberLastTime = -1L;
    /**
     * True while a show or hide fetch is in flight. Each of the four fetch callbacks resets it.
     */
    private boolean loading = false;
    /**
     * Member's join date in ms, kept at 0 until setField finds a circle membership. It moves the
     * earliest selectable day forward.
     */
    private long memberLastSeen = 0L;
    /**
     * The selected day's DeviceUtils.getDayStart value when hide() sent its request, or -1 when no
     * such request is pending.
     */
    private long lastLoadedTime = -1L;
    /**
     * Items currently on screen; applyHistory compares new lists against it to skip redundant
     * redraws.
     */
    private List<LocationHistory> locationHistory = new ArrayList<>();
    /**
     * Days with stored history as built by computeHighlightedDays, or null when there are none.
     */
    private Calendar[] highlightedDays = null;
    /**
     * Earliest selectable day, set in setField; it is null before then.
     */
    private Calendar startCalendar = null;
    private final UserSession settings;
    private final UserRepository historyRepository;
    private final LocationHistoryStore locationRepository;
    private final AddressGeocoder memberRepository;
    private final AreaStore avatarRepository;
    /**
     * Day on screen. Navigation changes this object in place, and getStartDate hands out the same
     * object.
     */
    private Calendar selectedCalendar;
    private int memberId;
    private String memberName;

    @Inject LocationHistoryPresenter(
            UserSession settings,
            MemberStore member,
            LocationHistoryView view,
            UserRepository historyRepository,
            LocationHistoryStore store,
            UserProfileStore session,
            AddressGeocoder memberRepository,
            AreaStore avatarRepository) {
        super(memberRepository, session, member, view);
        this.settings = settings;
        this.historyRepository = historyRepository;
        this.locationRepository = store;
        this.memberRepository = memberRepository;
        this.avatarRepository = avatarRepository;
        addRepository(store);
        addRepository(avatarRepository);
        this.selectedCalendar = Calendar.getInstance();
    }

    @Override
    public String getLabel() {
        return memberName;
    }

    @Override
    public void setField(int member) {
        this.memberId = member;
        Member data = avatarRepository.findByKey(member);
        this.view.setSwipeEnabled(memberId == settings.getOwnId());
        if (data == null) {
            final NullPointerException exception =
                    new NullPointerException("member == null");
            // With BooleanFlags.SHOW_ADS set, the missing member goes to onError and the rest of
            // the setup is skipped; otherwise the exception reaches the caller.
            if (BooleanFlags.SHOW_ADS) {
                onError(exception);
            } else {
                throw exception;
            }
        } else {
            this.memberName = data.getName();
            // Stored dates are in seconds; multiplying by 1000 gives ms for comparison with
            // Calendar values.
            this.memberLastTime = data.getLastTrackedDate() * 1000L;
            final Circle2 circle = source.findByKey(getRoomId());
            final CircleMember memberData;
            if (circle == null) {
                memberData = null;
            } else {
                // The membership record is looked up by memberId inside the circle that source
                // returns for getRoomId().
                memberData = (CircleMember) circle.getMembers().where().equalTo("memberId", member).findFirst();
            }
            if (memberData != null) {
                this.memberLastSeen = memberData.getJoinDate() * 1000L;
            }
            // Example: with a join date ten days ago, the window starts ten days back. With no
            // join date, memberLastSeen is 0 and the window starts one month back.
            startCalendar = Calendar.getInstance();
            startCalendar.add(Calendar.MONTH, -1);
            if (memberLastSeen > startCalendar.getTimeInMillis()) {
                startCalendar.setTimeInMillis(memberLastSeen);
            }
            // A last tracked time before the window counts as unknown, so applyHistory shows the
            // empty state instead.
            if (memberLastTime < startCalendar.getTimeInMillis()) {
                memberLastTime = -1L;
            }
            computeHighlightedDays();
        }
    }

    @Override
    public void show() {
        // Returns at once while another fetch runs; the flag is cleared only by a fetch callback.
        if (loading) return;
        loading = true;
        view.setLoading(false);
        final LocationHistoryPresenter presenter = this;
        // Asks only for entries from the latest stored timestamp up to Long.MAX_VALUE, while
        // member info loads at the same time.
        addDisposable(fetchHistory(getLatestTime(), Long.MAX_VALUE)
                .subscribe(presenter::onHistoryLoaded, presenter::onHistoryError));
        loadMemberInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the date label and navigation state only; no history is reloaded here.
        updateNavigation();
        showSelectedDate();
    }

    /**
     * If the latest stored timestamp is not after the selection's DeviceUtils.getDayStart value, the
     * incremental show() fetch covers it. Otherwise only the selected day's range is requested.
     */
    @Override
    public void hide() {
        if (loading) {
            return;
        }
        if (getLatestTime() <= DeviceUtils.getDayStart(selectedCalendar)) {
            show();
        } else {
            loading = true;
            view.setLoading(false);
            // Records which day was requested, so onLastHistoryLoaded can tell whether the
            // selection moved in the meantime.
            lastLoadedTime = DeviceUtils.getDayStart(selectedCalendar);
            final LocationHistoryPresenter presenter = this;
            addDisposable(fetchHistory(DeviceUtils.getDayStart(selectedCalendar),
                    DeviceUtils.getDayEnd(selectedCalendar))
                    .subscribe(presenter::onLastHistoryLoaded, presenter::onLastHistoryError));
            // Member info is refreshed only when the requested day is today.
            if (TimeFormatter.isToday(selectedCalendar)) {
                loadMemberInfo();
            }
        }
    }

    @Override
    public void reset() {
        // Moves forward one day unless the selection is already today.
        if (canGoNext()) {
            selectedCalendar.add(Calendar.DATE, 1);
            refreshView();
        }
    }

    @Override
    public void clear() {
        // Moves back one day unless the selection is already on the earliest selectable day.
        if (canGoPrevious()) {
            selectedCalendar.add(Calendar.DATE, -1);
            refreshView();
        }
    }

    @Override
    public Calendar getStartDate() {
        // Returns selectedCalendar itself, so the caller sees later navigation, and any change the
        // caller makes changes the selection.
        return selectedCalendar;
    }

    @Override
    public Calendar getEndDate() {
        // Null until setField has found the member.
        return startCalendar;
    }

    @Override
    public Calendar[] getDates() {
        return highlightedDays;
    }

    @Override
    public void setDate(int year, int month, int day) {
        final int monthLast = selectedCalendar.get(Calendar.MONTH);
        final int dayLast = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        if (monthLast != month || dayLast != day) {
            final Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            // Changes the selection in place, so references obtained from getStartDate follow the
            // new day.
            selectedCalendar.set(year, month, day);
            refreshView();
        }
    }

    @Override
    public void commit() {
        // Jumps the selection to the member's last tracked time and redraws from the store.
        selectedCalendar.setTimeInMillis(memberLastTime);
        refreshView();
    }

    @Override
    public <T extends HasAddressModel> void onPairsLoaded(List<Pair<T, String>> list) {
        // Opens a transaction only when none is active, so an enclosing transaction is reused and
        // is not committed here.
        final boolean inTransaction = locationRepository.isInTransaction();
        if (!inTransaction) {
            locationRepository.beginTransaction();
        }
        final SparseArray<String> addresses = new SparseArray<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            Pair<T, String> pair = list.get(i);
            final LocationHistory location = (LocationHistory) pair.first;
            final LocationAddressModel model = location.getLocationAddressModel();
            // Items without an address model get no entry in the map.
            if (model == null) {
                continue;
            }
            final LatLng latLng = model.toLatLng();
            final String address = pair.second;
            // Keys are the hashCode of the item's id. An empty lookup result falls back to the
            // address already stored on the model.
            addresses.put(location.getId().hashCode(),
                    TextUtils.isEmpty(address) ? model.getAddress() : address);
            if (!TextUtils.isEmpty(address)) {
                // The resolved text is written to the stored record only when its coordinates
                // equal the ones that were looked up.
                final LocationHistory storedLocation = locationRepository.findByKey(location.getId());
                if (storedLocation != null) {
                    final LocationAddressModel storedModel = storedLocation.getLocationAddressModel();
                    if (storedModel != null &&
                            storedModel.toLatLng()
                            .equals(latLng)) {
                        storedModel.setAddressWithDefaultLocale(address);
                    }
                }
            }
        }
        if (!inTransaction) {
            locationRepository.commitTransaction();
        }
        this.view.setAddresses(addresses);
    }

    @Override
    public <T extends HasAddressModel> void onLocationsLoaded(List<T> history) {
        // Uses the addresses already on each model, without any lookup or store write.
        final SparseArray<String> addresses = new SparseArray<>();
        for (int i = 0, size = history.size(); i < size; i++) {
            final LocationHistory location = (LocationHistory) history.get(i);
            final LocationAddressModel model = location.getLocationAddressModel();
            if (model == null) {
                continue;
            }
            addresses.put(location.getId().hashCode(), model.getAddress());
        }
        this.view.setAddresses(addresses);
    }

    @Override
    public <T extends HasAddressModel> Disposable saveItems(final List<T> collection) {
        // Disposes a lookup that is still running, so only the latest list's lookup keeps going.
        if (addressDisposable != null) {
            if (!addressDisposable.isDisposed()) {
                addressDisposable.dispose();
            }
            addressDisposable = null;
        }
        addressDisposable = super.saveItems(collection);
        return addressDisposable;
    }

    /**
     * Scans at most 33 days back from today. The loop stops early once TimeFormatter.isSameDay holds for the
     * day before the window start.
     */
    private void computeHighlightedDays() {
        highlightedDays = null;
        final List<Calendar> days = new ArrayList<>();
        final Calendar current = Calendar.getInstance();
        long startTime = DeviceUtils.getDayStart(current);
        long endTime = DeviceUtils.getDayEnd(current);
        // The day before the window start marks where the backward walk stops.
        final Calendar start = (Calendar) startCalendar.clone();
        start.add(Calendar.DATE, -1);
        // Walks back day by day from today and collects the days that have stored history.
        for (int i = 0; i < 33; i++) {
            if (locationRepository.hasLocationHistory(memberId, startTime, endTime)) {
                // Each recorded day is a clone, so it stays fixed while current keeps moving back.
                days.add((Calendar) current.clone());
            }
            current.add(Calendar.DATE, -1);
            startTime = DeviceUtils.getDayStart(current);
            endTime = DeviceUtils.getDayEnd(current);
            // Example: with startCalendar ten days back, days 0 to 10 are checked. The loop breaks
            // when current reaches day 11, which is the start minus one.
            if (TimeFormatter.isSameDay(current.getTimeInMillis(), start)) {
                break;
            }
        }
        // Leaves null, not an empty array, when no day has history.
        if (days.isEmpty()) {
            highlightedDays = null;
        } else {
            highlightedDays = new Calendar[days.size()];
            highlightedDays = days.toArray(highlightedDays);
        }
    }

    private void refreshView() {
        showSelectedDate();
        updateNavigation();
        // Redraws from the store with checkAddress false, so a changed list reaches the view
        // through showPartialLocations.
        loadHistory(false);
    }

    private void loadHistory(boolean checkAddress) {
        final List<LocationHistory> locationHistoryList =
                locationRepository.getLocationHistory(memberId,
                        DeviceUtils.getDayStart(selectedCalendar),
                        DeviceUtils.getDayEnd(selectedCalendar));
        applyHistory(locationHistoryList, checkAddress);
    }

    private void showSelectedDate() {
        this.view.setSelectedDate(selectedCalendar.getTimeInMillis());
    }

    private void updateNavigation() {
        this.view.setPreviousEnabled(canGoNext());
        this.view.setNextEnabled(canGoPrevious());
    }

    private boolean canGoNext() {
        return !TimeFormatter.isToday(selectedCalendar);
    }

    private boolean canGoPrevious() {
        // The earliest selectable day is one month back, or memberLastSeen if that is later.
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        if (memberLastSeen > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(memberLastSeen);
        }
        return !TimeFormatter.isSameDay(calendar.getTimeInMillis(), selectedCalendar);
    }

    /**
     * Latest stored timestamp for the member. It is the start of show()'s incremental fetch and
     * decides hide()'s branch.
     */
    private long getLatestTime() {
        return locationRepository.getPreviousTimestamp(memberId);
    }

    private Observable<List<LocationHistory>> fetchHistory(long startTime, long endTime) {
        final LocationHistoryListRequest request =
                new LocationHistoryListRequest(getRoomId(), memberId, startTime, endTime);
        // Runs the request on the io scheduler, converts it on computation, and delivers on the
        // main thread, where the callbacks touch the view and fields.
        return historyRepository.getLocationHistories(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(LocationHistoryListResponse::getLocationHistories)
                .map(LocationHistory::fromList)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void loadMemberInfo() {
        final LocationHistoryPresenter presenter = this;
        // Fetches the member's info, resolves its address and saves the result in AreaStore;
        // failures are ignored.
        addDisposable(historyRepository.getMemberInfo(
                new MemberInfoRequest(getRoomId(), memberId))
                .map(Member::new)
                .flatMap(presenter::loadAvatar)
                .subscribe(presenter::saveMember, presenter::ignoreError));
    }

    private ObservableSource<Member> loadAvatar(Member user) throws Exception {
        final LocationAddressModel model = user.getLocationAddressModel();
        // Without an address model, the member passes through with no geocoding call.
        if (model == null) {
            return Observable.just(user);
        }
        final LatLng latLng = model.toLatLng();
        return memberRepository.getAddressName(latLng)
                .map((String value) -> applyAddress(user, model, value));
    }

    private static Member applyAddress(Member user, LocationAddressModel model, String addr)
            throws Exception {
        // An empty lookup leaves the model untouched; a result is stored with the device's default
        // language.
        if (TextUtils.isEmpty(addr)) {
            return user;
        }
        model.setResolvedAddress(addr, Locale.getDefault().getLanguage());
        return user;
    }

    private void saveMember(Member member) {
        avatarRepository.saveArea(member);
    }

    private void ignoreError(Throwable cause) {}

    private void onHistoryError(Throwable cause) {
        handleError(cause);
        // On failure, the stored data for the selected day is still drawn before the error is
        // shown.
        loadHistory(true);
        this.view.setLoading(true);
        this.view.showError();
        loading = false;
    }

    private void onHistoryLoaded(List<LocationHistory> locationHistoryList) {
        new StringBuilder().append("with params: locationHistoryList = [")
                .append(locationHistoryList)
                .append(']');
        saveHistory(locationHistoryList);
        // Newly saved entries may add days, so the highlights are recomputed before the redraw.
        computeHighlightedDays();
        loadHistory(true);
        this.view.setLoading(true);
        this.view.hideLoading();
        loading = false;
    }

    private void saveHistory(List<LocationHistory> locationHistoryList) {
        locationRepository.saveAll(locationHistoryList);
    }

    private void onLastHistoryError(Throwable cause) {
        lastLoadedTime = -1L;
        handleError(cause);
        loadHistory(true);
        this.view.setLoading(true);
        this.view.showLoadError();
        loading = false;
    }

    private void onLastHistoryLoaded(List<LocationHistory> locationHistoryList) {
        new StringBuilder()
                .append("with params: locationHistoryList = [")
                .append(locationHistoryList)
                .append(']');
        saveHistory(locationHistoryList);
        // The result is applied only if the selection is still on the requested day; otherwise it
        // is saved but not drawn.
        if (DeviceUtils.getDayStart(selectedCalendar) == lastLoadedTime) {
            applyHistory(locationHistoryList, true);
        }
        lastLoadedTime = -1L;
        this.view.setLoading(true);
        this.view.showLoadedHistory();
        loading = false;
    }

    /**
     * Sorts the caller's list in place. When DeviceUtils.sameItems reports the lists as matching,
     * the view is not redrawn, except that the empty state is shown again.
     */
    private void applyHistory(List<LocationHistory> list, boolean checkAddress) {
        // Every list that enters locationHistory is sorted the same way, so sameItems always
        // compares lists in matching order.
        Collections.sort(list, LocationHistory::compareByFromThenId);
        if (DeviceUtils.sameItems(locationHistory, list)) {
            if (locationHistory.isEmpty()) {
                if (memberLastTime == -1L) {
                    this.view.showEmptyHistory();
                } else {
                    this.view.showSelectedTime(memberLastTime);
                }
            }
            return;
        }
        // Copies the items into the presenter's own list, so later changes to the caller's list do
        // not reach it.
        locationHistory.clear();
        locationHistory.addAll(list);
        // Example: no items with memberLastTime -1 shows the empty state, while no items with a
        // known last time shows that time.
        if (locationHistory.isEmpty()) {
            if (memberLastTime == -1L) {
                this.view.showEmptyHistory();
            } else {
                this.view.showSelectedTime(memberLastTime);
            }
        } else if (checkAddress) {
            this.view.showLocations(locationHistory);
        } else {
            this.view.showPartialLocations(locationHistory);
        }
    }
}
