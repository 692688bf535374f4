package app.dialog

/**
 * What the rename dialog keeps of the file-operation sheet that opened it: the sheet, closed
 * once the rename is done.
 */
class FileOperationHolder(val navController: FileOperationDialog)
