package app.core;

// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (renamed).
public class ViewModelExtras {
}
