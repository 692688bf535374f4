/*
 * Marks a task viewed through the view model's task DAO.
 */
package aigc.history

fun markTaskViewed(viewModel: AigcHistoryViewModel, taskId: String) {
    viewModel.taskDao.markViewed(taskId)
}
