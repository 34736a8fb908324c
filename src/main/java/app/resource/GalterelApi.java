/*
 * Declares the app's form-encoded POST endpoints for Retrofit. Each method is a Kotlin suspend
 * function, so it takes a Continuation and returns Object, with the real result type given by the
 * Continuation's bound.
 */
package app.resource;

import com.galterel.shufa.data.GalterelUser;
import com.galterel.shufa.util.PayInfo;
import com.galterel.shufa.util.TranslateMode;
import retrofit2.Response;
import kotlin.Unit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;

public interface GalterelApi {
   /**
    * ApiProvider.loginGalterel fills ip, deviceId and appVersion itself; callers pass only the
    * sign-in response and source.
    */
   @FormUrlEncoded
   @POST("GalterelAPI/UserLoginGalterel")
   Object loginGalterel(@Field("response") String response, @Field("ip") String ip, @Field("source") String source, @Field("deviceId") String deviceId, @Field("appVersion") String appVersion, Continuation<? super GalterelUser> continuation);

   @FormUrlEncoded
   @POST("GalterelAPI/ChangeUserName")
   Object changeUserName(@Field("userId") String userId, @Field("newName") String newName, @Field("transactionKey") String transactionKey, Continuation<? super GalterelUser> continuation);

   /**
    * Resolves to whether the account was deleted.
    */
   @FormUrlEncoded
   @POST("GalterelAPI/DeleteAccount")
   Object deleteAccount(@Field("userId") String userId, @Field("name") String name, @Field("transactionKey") String transactionKey, Continuation<? super Boolean> continuation);

   /**
    * Returns Unit, so the caller gets no data back, only completion or an exception.
    */
   @FormUrlEncoded
   @POST("GalterelAPI/SetUserPurchaseInfo")
   Object setUserPurchaseInfo(@Field("userId") String userId, @Field("tradeNo") String tradeNo, @Field("pkgJson") String pkgJson, @Field("price") float price, Continuation<? super Unit> continuation);

   /**
    * ApiProvider.syncUser chooses between this call and syncUserPassword based on the login type.
    */
   @FormUrlEncoded
   @POST("GalterelAPI/SyncUser")
   Object syncUser(@Field("userId") String userId, @Field("appVersion") String appVersion, Continuation<? super GalterelUser> continuation);

   @FormUrlEncoded
   @POST("GalterelAPI/SyncUserPassword")
   Object syncUserPassword(@Field("phone") String phone, @Field("password") String password, @Field("appVersion") String appVersion, Continuation<? super GalterelUser> continuation);

   /**
    * Takes only the user id and sends no app version.
    */
   @FormUrlEncoded
   @POST("GalterelAPI/SyncUserNoChange")
   Object syncUserNoChange(@Field("userId") String userId, Continuation<? super GalterelUser> continuation);

   /**
    * The SMS calls return the raw ResponseBody, which the caller must parse.
    */
   @FormUrlEncoded
   @POST("JiyunAPI/SendSmsVerifyCode")
   Object sendSmsVerifyCode(@Field("phoneNumber") String phoneNumber, Continuation<? super ResponseBody> continuation);

   @FormUrlEncoded
   @POST("JiyunAPI/VerifySmsCode")
   Object verifySmsCode(@Field("phoneNumber") String phoneNumber, @Field("code") String code, Continuation<? super ResponseBody> continuation);

   @FormUrlEncoded
   @POST("GalterelAPI/FindbackPasswordAccount")
   Object findbackPassword(@Field("response") String response, @Field("transactionKey") String transactionKey, Continuation<? super ResponseBody> continuation);

   /**
    * The TranslateMode value is sent through Retrofit's string conversion for form fields.
    */
   @FormUrlEncoded
   @POST("Opencc/Convert")
   Object convertText(@Field("input") String input, @Field("mode") TranslateMode mode, @Field("variant") String variant, @Field("region") String region, Continuation<? super ResponseBody> continuation);

   @FormUrlEncoded
   @POST("GalterelAPI/GetAlipayInfo")
   Object getAlipayInfo(@Field("transactionKey") String transactionKey, Continuation<? super PayInfo> continuation);

   @FormUrlEncoded
   @POST("API/SubmitFeedback")
   Object submitFeedback(@Field("json") String json, Continuation<? super ResponseBody> continuation);

   /**
    * The result is wrapped in Response, so a non-2xx status reaches the caller as data instead of
    * as an exception.
    */
   @FormUrlEncoded
   @POST("API/SubmitPoemSearchHistory")
   Object submitPoemSearchHistory(@Field("json") String json, Continuation<? super Response<ResponseBody>> continuation);
}
