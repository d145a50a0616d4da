package unnamed;

final class LeaveSceneAction implements Action {
	private Scene scene;

	LeaveSceneAction(Scene scene) {
		this.scene = scene;
	}

	public final void execute() {
		if (scene.pending) {
			scene.cancel();
			return;
		}
		scene.items.removeAllElements();
		scene.selectedItem = null;
		Scene.currentId = scene.id;
		scene.clear();
		Game.player.stop();
		scene.entries.removeAllElements();
		Scene.resetLayout(scene);
		Scene.resetCache(scene);
		scene.background = null;
		Scene.cache = null;
		scene.scroll = 0;
		scene.page = 1;
		scene.visible = false;
	}
}
