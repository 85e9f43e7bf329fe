/*
 * Builds a recipe item view binding on demand: when invoked as a Function0, it inflates one of two
 * binding layouts with the activity's layout inflater, choosing by the stored index.
 */
package app.recipe;

import android.app.Activity;

import com.bp.healthtracker.databinding.ItemRecipeExpandBinding;
import com.bp.healthtracker.databinding.ItemRecipeRetractBinding;
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity;

import kotlin.jvm.functions.Function0;

public final class RecipeBindingFactory implements Function0 {

    /**
     * Picks the layout; for example 2 yields ItemRecipeExpandBinding, while 5 falls to the default
     * and yields ItemRecipeRetractBinding.
     */
    public final int index;
    
    public final RecipeBaseDetailActivity activity;
    
    public RecipeBindingFactory(final RecipeBaseDetailActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    // Inflates the expanded or retracted recipe item binding chosen by index
    @Override
    public final Object invoke() {
        final Activity activity = this.activity;
        // Indexes 0, 2 and 4 give the expanded binding; 1, 3 and any other value give the
        // retracted one.
        switch (index) {
            case 1:
                return ItemRecipeRetractBinding.inflate(activity.getLayoutInflater());
            case 2:
                return ItemRecipeExpandBinding.inflate(activity.getLayoutInflater());
            case 3:
                return ItemRecipeRetractBinding.inflate(activity.getLayoutInflater());
            case 4:
                return ItemRecipeExpandBinding.inflate(activity.getLayoutInflater());
            default:
                return ItemRecipeRetractBinding.inflate(activity.getLayoutInflater());
    
            case 0:
                return ItemRecipeExpandBinding.inflate(activity.getLayoutInflater());
        }
    }
}
