package app.resource;

import com.galterel.shufa.data.VipPackage;
import com.galterel.shufa.model.AzureConfig;
import com.galterel.shufa.util.AppRecommendItem;
import com.galterel.shufa.util.ArticleBundle;

import java.util.List;
import java.util.Map;

import s3.Continuation;

/**
 * Each method takes a Continuation and returns Object, the shape a Kotlin suspend function has
 * from Java; the typed result arrives through the continuation.
 */
public interface ContentApi {
    @o5.f("acme/acme/config.json")
    Object getAzureConfig(Continuation<? super AzureConfig> continuation);

    @o5.f("acme/acme/vip_packages.json")
    Object getVipPackages(Continuation<? super List<VipPackage>> continuation);

    @o5.f("acme/acme/constraint.json")
    Object getConstraints(Continuation<? super Map<String, Integer>> continuation);

    @o5.f("acme/acme/articles.json")
    Object getArticles(Continuation<? super List<ArticleBundle>> continuation);

    @o5.f("acme/config/apps.json")
    Object getRecommendedApps(Continuation<? super List<AppRecommendItem>> continuation);

}
