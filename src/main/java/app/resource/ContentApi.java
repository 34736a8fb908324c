/*
 * Retrofit endpoints for remote JSON content: app configuration, VIP packages, a map of named
 * integer constraints, articles and recommended apps. Each is a Kotlin suspend function seen from
 * Java: it takes a Continuation and returns either the parsed result or the suspension marker.
 * Paths resolve against the Retrofit base URL.
 */
package app.resource;

import com.galterel.shufa.data.VipPackage;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.util.AppRecommendItem;
import com.galterel.shufa.util.ArticleBundle;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ContentApi {
    @retrofit2.http.GET("acme/acme/config.json")
    Object getAzureConfig(Continuation<? super AzureConfig> continuation);

    @retrofit2.http.GET("acme/acme/vip_packages.json")
    Object getVipPackages(Continuation<? super List<VipPackage>> continuation);

    @retrofit2.http.GET("acme/acme/constraint.json")
    Object getConstraints(Continuation<? super Map<String, Integer>> continuation);

    @retrofit2.http.GET("acme/acme/articles.json")
    Object getArticles(Continuation<? super List<ArticleBundle>> continuation);

    @retrofit2.http.GET("acme/config/apps.json")
    Object getRecommendedApps(Continuation<? super List<AppRecommendItem>> continuation);

}
