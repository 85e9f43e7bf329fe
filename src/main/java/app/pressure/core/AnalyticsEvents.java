/*
 * Keeps fixed lists of analytics event names as public static ArrayLists, built with Kotlin's
 * arrayListOf when the class is first initialized. Every caller shares these same instances.
 */
package app.pressure.core;

import java.util.ArrayList;

public abstract class AnalyticsEvents {
   /**
    * Tap and navigation event names. The field is a public, mutable ArrayList, so any caller can
    * add or remove entries and every other reader sees the change.
    */
   public static final ArrayList clickEvents = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"News_ReadOriginal", "Export_Data", "Recipe_Open", "MR_Edit_Save", "place_inter_Hearth", "MR_Complete_Fulfill", "Tab_Change", "Health_StepCounter_Reward", "Health_Sleep_Reward", "Health_StepCounter_Back", "HeartRateResult_ViewMore", "BloodPressure_ViewMore", "BloodSugar_ViewMore", "Result_MesureR_BP", "Result_MesureR_BS", "Result_MesureR_HR", "Result_MedicineR_BP", "Result_MedicineR_HR", "Result_MedicineR_BS", "Result_Records_BP", "Result_Records_HR", "Result_Records_BS", "Result_Supplement_HR", "Result_Supplement_BS", "Result_Supplement_BP", "Function_Select", "Age_Select", "Tab_Change", "BloodPressure_History", "BloodPressure_Delete", "HeartRate_History", "HeartRate_Delete", "BloodSugar_History", "BloodSugar_Delete", "SciencePost_Open", "News_Next", "News_Open", "BloodPressure_Save", "BloodSugar_Save", "HeartRate_Save", "AI_ConsultingChat_Back"});
   /**
    * Holds exactly one element.
    */
   public static final ArrayList blankEvents = kotlin.collections.CollectionsKt.arrayListOf(new String[]{""});
   /**
    * Two entries per content kind, a 12lines form and a 30lines_ form, for science posts, news,
    * FAQ posts and sleep articles.
    */
   public static final ArrayList detailEvents = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"SciencePostDetail_12lines", "SciencePostDetail_30lines_", "NewsDetail_12lines", "NewsDetail_30lines_", "FaqPostDetail_12lines", "FaqPostDetail_30lines_", "SleepArticlesDetail_12lines", "SleepArticlesDetail_30lines_"});
   /**
    * Holds exactly one element, like blankEvents.
    */
   public static final ArrayList fallbackEvents = kotlin.collections.CollectionsKt.arrayListOf(new String[]{""});

   static {
      new ArrayList();
   }
}
