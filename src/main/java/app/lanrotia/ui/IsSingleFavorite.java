/*
 * Works out whether one single is in the current favorites list and publishes the answer to a
 * Compose state. The list is read from a State when the body runs, so launching it again after the
 * list changes refreshes the flag. The lookup uses the Single filter and the single's id.
 */
package app.lanrotia.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.calligraphy.WorkFilter;
import app.util.CollectionUtils;
import com.galterel.shufa.data.LanrotiaSingle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class IsSingleFavorite extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State favoriteList;
   public final LanrotiaSingle single;
   public final MutableState isFavorite;

   public IsSingleFavorite(State favoriteList, LanrotiaSingle single, MutableState isFavorite, Continuation completion) {
      super(2, completion);
      this.favoriteList = favoriteList;
      this.single = single;
      this.isFavorite = isFavorite;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LanrotiaSingle single = this.single;
      MutableState isFavorite = this.isFavorite;
      return new IsSingleFavorite(this.favoriteList, single, isFavorite, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IsSingleFavorite)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      List favorites = (List)this.favoriteList.getValue();
      WorkFilter filter = WorkFilter.Single;
      // The helper's Boolean result is stored exactly as returned, boxed, so the state holds
      // whatever value the lookup gives.
      Boolean favorite = CollectionUtils.isCollected(favorites, filter, this.single.getId());
      this.isFavorite.setValue(favorite);
      return Unit.INSTANCE;
   }
}
