/*
 * Builds the home tabs to show from remote config. It starts with Hot, Health, Science and Recipe
 * in that order, then filters them.
 */
package app.pressure.core;

import app.configstore.ConfigHolder;

import app.home.callbacks.HomeTab;

import app.remoteconfig.RemoteConfigHelper;

import java.util.ArrayList;

public abstract class CategoryFilter {
   public static HomeTab[] getVisibleCategories() {
      HomeTab hot = HomeTab.Hot;
      HomeTab health = HomeTab.Health;
      HomeTab recipe = HomeTab.Recipe;
      ArrayList categoryList = kotlin.collections.CollectionsKt.arrayListOf(new HomeTab[]{hot, health, HomeTab.Science, recipe});
      ConfigHolder configHolder = RemoteConfigHelper.configInstance;
      // Recipe is dropped unless the recipe-country check passes.
      if (!RemoteConfigHelper.isRecipeSustainCountry()) {
         categoryList.remove(recipe);
      }

      if (!RemoteConfigHelper.isNewsShown()) {
         categoryList.remove(hot);
         categoryList.remove(health);
      }

      // Science is never removed, so one to four tabs come back in their original order. With news
      // hidden and recipes off, the result is just Science.
      return (HomeTab[])categoryList.toArray(new HomeTab[0]);
   }
}
