package com.sc.retail.scmobile.exit_behaviour;

/**
 * Contract between the press-back-twice-to-exit presenter and its view.
 */
public interface ExitBehaviourContract {

    interface Presenter {
        public void backPressed();
    }

    interface View {
        public void showExitHelperToast();
        public void hideExitHelperToast();
        public void showExitPrompt();
    }
}
