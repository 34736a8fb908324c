package app.resource;

import android.content.Context;
import android.provider.Settings;
import app.calligraphy.AccountType;
import app.calligraphy.AppSettings;
import app.calligraphy.LoginPrefs;
import app.calligraphy.LoginState;
import app.calligraphy.SettingKey;
import appcontext.AppContextHolder;
import com.galterel.shufa.App;

public abstract class ApiProvider {
   public static final kotlin.Lazy dataService;
   public static final kotlin.Lazy apiLazy;
   /** the same GalterelApi interface on the web site's host (id 12); nothing asks for it yet */
   public static final kotlin.Lazy webService;
   /** the POST API under the names Kotlin callers read as properties */
   public static final GalterelApi api;
   public static final GalterelApi shufaApi;

   static {
      webService = kotlin.LazyKt.lazy(ResourceProvider.WEB_API_CLIENT);
      dataService = kotlin.LazyKt.lazy(ResourceProvider.AZURE_API_CLIENT);
      apiLazy = kotlin.LazyKt.lazy(ResourceProvider.DEFAULT_API_CLIENT);
      api = getApi();
      shufaApi = api;
   }

   /**
    * the holders build these types: ResourceProvider id 11 a ContentApi client, id 13 a
    * GalterelApi client
    */
   public static ContentApi getDataService() {
      Object value = dataService.getValue();
      return (ContentApi)value;
   }

   public static GalterelApi getApi() {
      Object value = apiLazy.getValue();
      return (GalterelApi)value;
   }

   /** the account calls (delete account) */
   public static GalterelApi userApi() {
      return getApi();
   }

   /** the static JSON store: VIP packages */
   public static ContentApi service() {
      return getDataService();
   }

   /** the static JSON store: recommended apps */
   public static ContentApi recommendApi() {
      return getDataService();
   }

   public static Object loginGalterel(String response, String source, kotlin.coroutines.Continuation continuation) {
      GalterelApi api = getApi();
      Context appContext = App.context;
      // deviceId is read from system settings under the android_id key
      String deviceId = Settings.System.getString(AppContextHolder.getContext().getContentResolver(), "android_id");
      return api.loginGalterel(response, "", source, deviceId, "SampleApp v1.6", continuation);
   }

   // password accounts are synced with the stored phone number and password
   public static Object syncUser(String userId, kotlin.coroutines.Continuation continuation) {
      if (LoginState.getLoginType() == AccountType.Password) {
         // a missing stored phone number is sent as an empty string
         String phone = AppSettings.getStore().getString(SettingKey.PasswordNumber.getKey(), "");
         String password = LoginPrefs.INSTANCE.getLastPassword();
         return getApi().syncUserPassword(phone, password, "SampleApp v1.6", continuation);
      }

      // every other account type is identified by userId alone
      return getApi().syncUser(userId, "SampleApp v1.6", continuation);
   }
}
