package annotations

// 标记方法的作用
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodTag(val value: String)
