/*
 * Reads GLSL source from a raw resource, compiles it into a GLES 2.0 shader object and returns
 * that object's id. Both methods run the same steps: read the lines, create the shader, attach the
 * source, compile, then check the status. A read failure returns 0, while a create or compile
 * failure throws, so callers must handle both outcomes. Every GLES20 call here needs a current GL
 * context on the calling thread.
 */
package app.wallpaper

import android.content.Context
import android.opengl.GLES20
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 着色器文件加载工具类
 */
object ShaderLoader {
    
    /**
     * 从raw资源文件加载着色器源代码
     * @param context 上下文
     * @param shaderType 着色器类型（GL_VERTEX_SHADER 或 GL_FRAGMENT_SHADER）
     * @param resourceId raw资源ID
     * @return 着色器对象ID
     */
    fun compileRawShader(context: Context, shaderType: Int, resourceId: Int): Int {
        // 从raw资源文件读取着色器源代码
        val inputStream = context.resources.openRawResource(resourceId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val sourceCodeBuilder = StringBuilder()
        
        try {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sourceCodeBuilder.append(line).append('\n')
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // GL never assigns 0 to a real shader, so callers can test this one value for a failed
            // load.
            return 0
        }
        
        val sourceCode = sourceCodeBuilder.toString()
        
        // 创建着色器对象
        val shader = GLES20.glCreateShader(shaderType)
        // glCreateShader returns 0 when it cannot create an object, for example with no current
        // context or an invalid shaderType.
        if (shader == 0) {
            throw RuntimeException("Failed to create shader")
        }
        
        // 设置着色器源代码
        GLES20.glShaderSource(shader, sourceCode)
        
        // 编译着色器
        GLES20.glCompileShader(shader)
        
        // 检查编译状态
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == 0) {
            // 编译失败，获取错误日志
            val errorLog = GLES20.glGetShaderInfoLog(shader)
            // The log is read before the shader is deleted, because the log belongs to the shader
            // object. Deleting before throwing keeps the failed shader from staying allocated.
            GLES20.glDeleteShader(shader)
            throw RuntimeException(errorLog)
        }
        
        // The caller owns the returned shader and must attach it to a program and later delete it.
        return shader
    }

    /**
     * 从raw资源文件加载着色器源代码
     * @param context 上下文
     * @param shaderType 着色器类型（GL_VERTEX_SHADER 或 GL_FRAGMENT_SHADER）
     * @param resourceId raw资源ID
     * @return 着色器对象ID
     */
    fun compileRawShaderCopy(context: Context, shaderType: Int, resourceId: Int): Int {
        // 从raw资源文件读取着色器源代码
        val inputStream = context.resources.openRawResource(resourceId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val sourceCodeBuilder = StringBuilder()
        
        try {
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sourceCodeBuilder.append(line).append('\n')
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return 0
        }
        
        val sourceCode = sourceCodeBuilder.toString()
        
        // 创建着色器对象
        val shader = GLES20.glCreateShader(shaderType)
        if (shader == 0) {
            throw RuntimeException("Failed to create shader")
        }
        
        // 设置着色器源代码
        GLES20.glShaderSource(shader, sourceCode)
        
        // 编译着色器
        GLES20.glCompileShader(shader)
        
        // 检查编译状态
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == 0) {
            // 编译失败，获取错误日志
            val errorLog = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw RuntimeException(errorLog)
        }
        
        return shader
    }

}
