package dialogs

import android.content.Context
import app.base.BaseDialog

/** Gap of the first commit, written from its caller (`GuideQuickPlanProcessingNewFragment`, which closes it when no fast runs; nothing opens it): the fast-complete dialog. */
class FastCompleteDialog(context: Context) : BaseDialog(context)
