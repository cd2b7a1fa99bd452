/*
 * One function class whose kind picks the job, with five shared instances for kinds 0 to 4. Kind 0
 * checks its ViewModelExtras argument and returns a new HandlesViewModel. Kinds 1 and 3 return the
 * view's parent. Kinds 2 and 4 (4, like any unmatched kind) read the view's lifecycle-owner or
 * view-model-store-owner tag and return it only when it has the expected type, else null.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.syrotia.app.R;

public final class ViewLookup extends ComposeLambdaBase implements Function1Type {
   public static final ViewLookup VIEW_MODEL_STORE_OWNER = new ViewLookup(4);
   public static final ViewLookup PARENT_VIEW_FINDER = new ViewLookup(3);
   public static final ViewLookup LIFECYCLE_OWNER = new ViewLookup(2);
   public static final ViewLookup PARENT_VIEW = new ViewLookup(1);
   public static final ViewLookup INITIALIZER = new ViewLookup(0);
   public final int kind;

   public ViewLookup(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      Object found;
      switch(this.kind) {
         case 0:
            Checks.checkNotNullParameter((ViewModelExtras)value, "$this$initializer");
            return new HandlesViewModel();
         case 1:
            return this.findParentView((View)value);
         case 2:
            Checks.checkNotNullParameter(value, "viewParent");
            Object lifecycleTag = ((View)value).getTag(R.id.view_tree_lifecycle_owner);
            if (lifecycleTag instanceof LifecycleHost) {
               found = (LifecycleHost)lifecycleTag;
            } else {
               found = null;
            }

            return (LifecycleHost)found;
         case 3:
            return this.findParentView((View)value);
         default:
            Checks.checkNotNullParameter(value, "view");
            Object storeTag = ((View)value).getTag(R.id.view_tree_view_model_store_owner);
            if (storeTag instanceof ViewModelStoreHost) {
               found = (ViewModelStoreHost)storeTag;
            } else {
               found = null;
            }

            return (ViewModelStoreHost)found;
      }
   }

   /**
    * Both branches return the parent only when it is itself a View, else null. They differ only in
    * the parameter name given to the null check.
    */
   public final View findParentView(View view) {
      switch(this.kind) {
         case 1:
            Checks.checkNotNullParameter(view, "currentView");
            ViewParent current = view.getParent();
            if (current instanceof View) {
               return (View)current;
            }

            return null;
         default:
            Checks.checkNotNullParameter(view, "view");
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
               return (View)parent;
            }

            return null;
      }
   }
}
