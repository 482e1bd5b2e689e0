package com.zaldanor.base.viewmodel;

import android.os.Looper;
import android.util.DisplayMetrics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import com.component.generatedAPI.kotlinAPI.user.ClientConfig;
import com.component.generatedAPI.kotlinAPI.vip.GetVipCardMessage;
import com.component.generatedAPI.kotlinAPI.vip.VipInfo;
import com.mirivex.generatedAPI.api.enums.ManagerSubscriptionPageType;
import com.zaldanor.android.core.app.AppContext;
import com.zaldanor.android.core.utils.data.PersistData;
import com.zaldanor.android.ui.base.LocaleManager;
import com.zaldanor.base.repository.UserRepository;
import com.zaldanor.base.storage.PersistKey;
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode;
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User;
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UserAdditionalData;
import com.zaldanor.network.ApiServer;
import com.zaldanor.network.model.Resource;
import com.zaldanor.network.model.Status;
import java.util.Date;
import java.util.Locale;

/**
 * The app-wide state: the signed-in user with its access token (which {@link ApiServer} sends) and
 * VIP info, the client configuration, the language and country, and the screen size. The user,
 * token, VIP info, configuration and additional data are kept in {@link PersistData} and read back
 * at start.
 */
public class AppViewModel extends ViewModel {

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    /**
     * The height of a 1080-pixel-wide picture of the screen's proportions.
     */
    public static int PICTURE_HEIGHT;

    public static ManagerSubscriptionPageType membershipManageType = ManagerSubscriptionPageType.NONE;

    private static boolean mainActivityRunning;

    public static final AppViewModel instance = new AppViewModel();

    public static AppViewModel getInstance() {
        return instance;
    }

    /**
     * Reads the screen size; called by the Application at start.
     */
    public static void initScreenSize(DisplayMetrics metrics) {
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        PICTURE_HEIGHT = SCREEN_WIDTH == 0 ? 0 : 1080 * SCREEN_HEIGHT / SCREEN_WIDTH;
    }

    /**
     * Whether the user's subscription is active now.
     */
    public static boolean isVip() {
        VipInfo info = instance.vipInfo.getValue();
        if (info == null || !info.isVip()) {
            return false;
        }
        Date expireAt = info.getExpireAt();
        return expireAt == null || expireAt.after(new Date());
    }

    /**
     * Whether the user has ever subscribed.
     */
    public static boolean isVipInHistory() {
        VipInfo info = instance.vipInfo.getValue();
        return info != null && (info.isVip() || info.getSku() != null);
    }

    public static boolean isDebugMode() {
        return AppContext.isDebugMode();
    }

    public static void setMainActivityRunning(boolean running) {
        mainActivityRunning = running;
    }

    public static boolean isMainActivityRunning() {
        return mainActivityRunning;
    }

    private final MutableLiveData<User> user = new MutableLiveData<>((User) PersistData.get(PersistKey.KEY_USER));
    private final MutableLiveData<VipInfo> vipInfo = new MutableLiveData<>((VipInfo) PersistData.get(PersistKey.KEY_VIP_INFO));
    private ClientConfig clientConfig = (ClientConfig) PersistData.get(PersistKey.KEY_CLIENT_CONFIG);
    private UserAdditionalData additionalData = (UserAdditionalData) PersistData.get(PersistKey.KEY_USER_ADDITIONAL_DATA);

    private AppViewModel() {
        ApiServer.setAccessToken((String) PersistData.get(PersistKey.KEY_ACCESS_TOKEN));
    }

    public LiveData<User> getUser() {
        return user;
    }

    public LiveData<VipInfo> getVipInfo() {
        return vipInfo;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        PersistData.set(PersistKey.KEY_CLIENT_CONFIG, clientConfig);
    }

    public UserAdditionalData getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(UserAdditionalData additionalData) {
        this.additionalData = additionalData;
        PersistData.set(PersistKey.KEY_USER_ADDITIONAL_DATA, additionalData);
    }

    /**
     * Stores the user signed in with {@code token}, and its additional data when given.
     */
    public void updateUserAndToken(User user, String token, UserAdditionalData additionalData) {
        ApiServer.setAccessToken(token);
        PersistData.set(PersistKey.KEY_ACCESS_TOKEN, token);
        PersistData.set(PersistKey.KEY_USER, user);
        if (additionalData != null) {
            setAdditionalData(additionalData);
        }
        update(this.user, user);
    }

    /**
     * Stores the user read back from the server (same sign-in).
     */
    public void updateUser(User user) {
        PersistData.set(PersistKey.KEY_USER, user);
        update(this.user, user);
    }

    public void updateUserVipInfo(VipInfo vipInfo) {
        PersistData.set(PersistKey.KEY_VIP_INFO, vipInfo);
        update(this.vipInfo, vipInfo);
    }

    /**
     * After a purchase the store has not confirmed yet: reads the VIP card from the server again,
     * which grants VIP only once the server knows of the purchase. Call on the main thread.
     */
    public void updateUserPendingVipInfo() {
        LiveData<Resource<GetVipCardMessage>> result = UserRepository.getInstance().getVipInfoMethod();
        result.observeForever(new Observer<Resource<GetVipCardMessage>>() {
            @Override
            public void onChanged(Resource<GetVipCardMessage> resource) {
                result.removeObserver(this);
                if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                    updateUserVipInfo(resource.getData().getVipInfo());
                }
            }
        });
    }

    public boolean isUserGuest() {
        User value = user.getValue();
        return value == null || value.getGuestUser();
    }

    public LanguageCode getLanguageCode() {
        Locale locale = LocaleManager.getInstance().getCurrentLocale();
        switch (locale.getLanguage()) {
            case "zh":
                String country = locale.getCountry();
                boolean traditional = "Hant".equals(locale.getScript())
                        || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
                return traditional ? LanguageCode.ChineseTraditional : LanguageCode.ChineseSimplified;
            case "ja":
                return LanguageCode.Japanese;
            case "ko":
                return LanguageCode.Korean;
            case "de":
                return LanguageCode.German;
            case "fr":
                return LanguageCode.French;
            case "es":
                return LanguageCode.Spanish;
            case "pt":
                return LanguageCode.Portuguese;
            case "it":
                return LanguageCode.Italian;
            case "ru":
                return LanguageCode.Russian;
            case "ar":
                return LanguageCode.Arabic;
            default:
                return LanguageCode.English;
        }
    }

    /**
     * The user's country as an ISO code, e.g. "US"; "US" when the locale names none.
     */
    public String getCountryCode() {
        String country = LocaleManager.getInstance().getCountry();
        return country.isEmpty() ? "US" : country.toUpperCase(Locale.ROOT);
    }

    /**
     * How many pictures the user has had recognized on this device.
     */
    public int getRecognizeOwnCount() {
        return (Integer) PersistData.get(PersistKey.KEY_LOCAL_RECOGNIZE_OWN_COUNT, 0);
    }

    /**
     * The size pictures are scaled down to before upload.
     */
    public int getUploadWidth() {
        return 1024;
    }

    public int getUploadHeight() {
        return 1024;
    }

    private static <T> void update(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
