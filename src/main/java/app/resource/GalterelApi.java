package app.resource;

import com.galterel.shufa.data.GalterelUser;
import com.galterel.shufa.util.PayInfo;
import com.galterel.shufa.util.TranslateMode;
import m5.j_2;
import o3.r_2;
import o5.c_2;
import o5.e_2;
import o5.o_2;
import s3.d_2;
import u4.o0_2;

/**
 * each method ends with a continuation whose type argument names the result it delivers
 */
public interface GalterelApi {
   @e_2
   @o_2("GalterelAPI/UserLoginGalterel")
   Object loginGalterel(@c_2("response") String response, @c_2("ip") String ip, @c_2("source") String source, @c_2("deviceId") String deviceId, @c_2("appVersion") String appVersion, d_2<? super GalterelUser> continuation);

   @e_2
   @o_2("GalterelAPI/ChangeUserName")
   Object changeUserName(@c_2("userId") String userId, @c_2("newName") String newName, @c_2("transactionKey") String transactionKey, d_2<? super GalterelUser> continuation);

   @e_2
   @o_2("GalterelAPI/DeleteAccount")
   Object deleteAccount(@c_2("userId") String userId, @c_2("name") String name, @c_2("transactionKey") String transactionKey, d_2<? super Boolean> continuation);

   @e_2
   @o_2("GalterelAPI/SetUserPurchaseInfo")
   Object setUserPurchaseInfo(@c_2("userId") String userId, @c_2("tradeNo") String tradeNo, @c_2("pkgJson") String pkgJson, @c_2("price") float price, d_2<? super r_2> continuation);

   @e_2
   @o_2("GalterelAPI/SyncUser")
   Object syncUser(@c_2("userId") String userId, @c_2("appVersion") String appVersion, d_2<? super GalterelUser> continuation);

   /**
    * identifies the user by phone and password instead of userId; ApiProvider.syncUser uses it for
    * password accounts
    */
   @e_2
   @o_2("GalterelAPI/SyncUserPassword")
   Object syncUserPassword(@c_2("phone") String phone, @c_2("password") String password, @c_2("appVersion") String appVersion, d_2<? super GalterelUser> continuation);

   /**
    * unlike syncUser, sends no appVersion
    */
   @e_2
   @o_2("GalterelAPI/SyncUserNoChange")
   Object syncUserNoChange(@c_2("userId") String userId, d_2<? super GalterelUser> continuation);

   @e_2
   @o_2("JiyunAPI/SendSmsVerifyCode")
   Object sendSmsVerifyCode(@c_2("phoneNumber") String phoneNumber, d_2<? super o0_2> continuation);

   @e_2
   @o_2("JiyunAPI/VerifySmsCode")
   Object verifySmsCode(@c_2("phoneNumber") String phoneNumber, @c_2("code") String code, d_2<? super o0_2> continuation);

   @e_2
   @o_2("GalterelAPI/FindbackPasswordAccount")
   Object findbackPassword(@c_2("response") String response, @c_2("transactionKey") String transactionKey, d_2<? super o0_2> continuation);

   /**
    * mode is a TranslateMode value, not a string like the other fields
    */
   @e_2
   @o_2("Opencc/Convert")
   Object convertText(@c_2("input") String input, @c_2("mode") TranslateMode mode, @c_2("variant") String variant, @c_2("region") String region, d_2<? super o0_2> continuation);

   @e_2
   @o_2("GalterelAPI/GetAlipayInfo")
   Object getAlipayInfo(@c_2("transactionKey") String transactionKey, d_2<? super PayInfo> continuation);

   @e_2
   @o_2("API/SubmitFeedback")
   Object submitFeedback(@c_2("json") String json, d_2<? super o0_2> continuation);

   @e_2
   @o_2("API/SubmitPoemSearchHistory")
   Object submitPoemSearchHistory(@c_2("json") String json, d_2<? super j_2> continuation);
}
