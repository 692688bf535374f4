/*
 * DoubleFunction that maps x through ConstantsHolder.lookup with the holder's default value, plus
 * a helper that appends a Color2-formatted long and then a suffix to a builder.
 */
package app.format;

import app.graphics.Color2;
import curves.ConstantsHolder;
import curves.DoubleFunction;

public final class DoubleConverter implements DoubleFunction {

   //静态方法
   public static void appendLong(long value, String suffix, StringBuilder builder) {

       //调用Color2.format 转换为字符串
       builder.append(Color2.format(value));
       //拼接后缀
       builder.append(suffix);
   }

   @Override
   public double apply(double x) {

      float[] table = ConstantsHolder.table;
      return ConstantsHolder.lookup(ConstantsHolder.defaultValue, x);
   }
}
