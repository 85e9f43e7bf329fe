/*
 * Maps each DataType constant's ordinal to a fixed case number from 1 to 4, so code can switch on
 * DataType through stable numbers. Any constant not listed keeps 0.
 */
package app.pressure.core;

import com.bp.healthtracker.model.DataType;

public abstract class DataTypeOrdinalMap {
   public static final int[] $SwitchMap$com$bp$healthtracker$model$DataType;

   static {
      int[] ordinals = new int[DataType.values().length];

      // Each assignment is guarded on its own, so a constant missing at runtime leaves only its
      // own slot at 0 and the rest still fill in.
      try {
         ordinals[DataType.Data.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[DataType.Data_NoImage.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[DataType.Data_NoImage_HasMedia.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[DataType.More_RADIUS0.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$bp$healthtracker$model$DataType = ordinals;
   }
}
